/*
 * Checks start-up: the loader returns the mod class first, and 13 classes from the mod's package
 * sit on the Forge event bus. One frame draws the ping line and the S label once each. The title
 * screen draws two credit lines, at 503,315 and 503,325.
 */
package net.telleria.betterindicators;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.gui.screens.TitleScreen;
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

    @Test
    void titleScreenCreditsTheAuthor() {
        mc.m_91152_(new TitleScreen());
        List<String> frame = mc.frame();
        drawn(frame, "text \"Created By Kestrel_Dev\" at 503,315 #ffffcc00");
        drawn(frame, "text \"Instagram: Kestrel_Dev\" at 503,325 #ffaaaaaa");
    }
}
