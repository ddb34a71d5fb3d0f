/*
 * Checks the pickup toasts at the right edge. A pickup shows as + count and name after a few
 * ticks, and a repeat of the same item merges into its existing line. At most five show at once,
 * and items picked up while a screen is open get none, even after the screen closes.
 */
package net.telleria.betterindicators;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class LootLogTest extends GameTest {
    @Test
    void pickupsSlideInAndRepeatsMerge() {
        Inventory inv = player.m_150109_();
        inv.m_36054_(new ItemStack(Items.STONE, 5));
        ticks(5);
        // After 5 ticks the text sits at x 637, against the 640 right edge.
        drawn(mc.frame(), "text \"+ 5  Stone\" at 637,137");
        inv.m_36054_(new ItemStack(Items.STONE, 3));
        mc.tick();
        List<String> frame = mc.frame();
        drawn(frame, "text \"+ 8  Stone\"");
        // Exactly one + line is drawn, so the 3 stone joined the 5 rather than adding a toast.
        assertEquals(1, count(frame, "text \"+ "));
    }

    @Test
    void atMostFiveToastsAndNoneForWhatComesWhileAScreenIsOpen() {
        Inventory inv = player.m_150109_();
        // Six different items arrive, one of each, but only five toasts are drawn.
        for (Item item : List.of(Items.BREAD, Items.ARROW, Items.DIAMOND, Items.IRON_HELMET, Items.f_42405_, Items.f_42522_)) inv.m_36054_(new ItemStack(item));
        ticks(5);
        assertEquals(5, count(mc.frame(), "text \"+ 1  "));
        // The stone arrives while the pause screen is open and is never shown, not even 5 ticks
        // after the screen is closed.
        mc.m_91152_(new PauseScreen(true));
        inv.m_36054_(new ItemStack(Items.STONE, 5));
        mc.tick();
        mc.m_91152_(null);
        ticks(5);
        notDrawn(mc.frame(), "Stone");
    }
}
