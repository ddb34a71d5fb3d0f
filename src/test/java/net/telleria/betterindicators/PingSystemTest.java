/*
 * Holds key 342 while looking at stone three blocks away. A ping posts the action bar message to
 * GuiGraphics.LOG and draws a yellow ▼ 3m marker in the world. The key stays down, so the marker
 * count shows the repeat rate: still 1 after 19 more ticks, and 2 on the 20th.
 */
package net.telleria.betterindicators;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class PingSystemTest extends GameTest {
    @Test
    void leftAltPingsTheTargetedBlockOncePerTwentyTicks() {
        look(new BlockPos(3, 64, 0), Blocks.STONE.defaultState());
        mc.m_91268_().keysDown.add(342);
        mc.tick();
        drawn(GuiGraphics.LOG, "action bar \"§eWskazano lokalizacje!\"");
        drawn(mc.frame(), "world text \"▼ 3m\"", "#ffffcc00");
        ticks(19);
        assertEquals(1, count(mc.frame(), "world text \"▼"));
        mc.tick();
        assertEquals(2, count(mc.frame(), "world text \"▼"));
    }
}
