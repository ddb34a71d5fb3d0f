/*
 * Points the pick at blocks in turn and checks the info panel. The name text sits at 283,42 beside
 * the item icon at 261,38. A container line at 283,53 is checked once a block entity sits at the
 * looked-at position. Wheat gets no panel, and nothing is drawn after card 6 is switched off.
 */
package net.telleria.betterindicators;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.junit.jupiter.api.Test;

class BlockOverlayHudTest extends GameTest {
    @Test
    void panelNamesTheTargetedBlockUntilSwitchedOff() {
        BlockPos pos = new BlockPos(3, 64, 0);
        look(pos, Blocks.STONE.defaultState());
        List<String> frame = mc.frame();
        drawn(frame, "text \"Stone\" at 283,42");
        drawn(frame, "item Stone at 261,38");
        notDrawn(frame, "Container");
        look(pos, Blocks.CHEST.defaultState());
        level.blockEntities.put(pos, new BlockEntity(pos));
        drawn(mc.frame(), "text \"[\ud83d\udd12 Container]\" at 283,53");
        look(pos, Blocks.WHEAT.defaultState());
        notDrawn(mc.frame(), "text \"Wheat\"");
        look(pos, Blocks.STONE.defaultState());
        // toggle(6) clicks column 6 % 5 = 1 and row 6 / 5 = 1 of the card grid, at x 58 + 104 + 48
        // = 210 and y 10 + 45 + 93 + 63 + 8 = 219.
        toggle(6);
        notDrawn(mc.frame(), "text \"Stone\"");
    }
}
