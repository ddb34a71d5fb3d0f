package net.telleria.betterindicators;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;

class StartTest extends GameTest {
    @Test
    void loaderRegistersTheSubscribersAndAFrameDrawsTheHud() {
        assertInstanceOf(BetterIndicators.class, mods.get(0));
        assertEquals(13, MinecraftForge.EVENT_BUS.registered.stream().filter(c -> c.getPackageName().equals("net.telleria.betterindicators")).count());
        List<String> frame = mc.frame();
        assertTrue(count(frame, "text \"PING: 20ms\"") == 1 && count(frame, "text \"S\"") == 1, frame.toString());
    }
}
