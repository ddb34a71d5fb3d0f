/*
 * Joins a new player and checks the kit: item f_42436_ in slot 0, and item f_42615_ in slot 1 with
 * a title and 10 pages, the first holding Welcome and the sixth Witaj. Joining again adds nothing,
 * and a player built by restoreFrom from the first gets no kit either.
 */
package net.telleria.betterindicators;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class PlayerJoinHandlerTest extends GameTest {
    @Test
    void onlyTheFirstLoginGivesTheKit() {
        LocalPlayer newcomer = new LocalPlayer("Alex");
        mc.join(level, newcomer, 20);
        Inventory inv = newcomer.m_150109_();
        assertEquals(Items.f_42436_, inv.m_8020_(0).m_41720_());
        ItemStack book = inv.m_8020_(1);
        assertEquals(Items.f_42615_, book.m_41720_());
        assertEquals("Better Indicators Guide", book.m_41783_().getString("title"));
        ListTag pages = book.m_41783_().m_128437_("pages", 8);
        assertEquals(10, pages.size());
        assertTrue(pages.get(0).toString().contains("Welcome") && pages.get(5).toString().contains("Witaj"));
        // On the second join slot 0 still reads 1 and slot 2 stays empty, so no second kit is
        // added.
        mc.join(level, newcomer, 20);
        assertEquals(1, inv.m_8020_(0).m_41613_());
        assertTrue(inv.m_8020_(2).m_41619_());
        LocalPlayer respawned = new LocalPlayer("Alex");
        // restoreFrom copies the first player's data, and the join that follows leaves slot 0
        // empty.
        respawned.restoreFrom(newcomer);
        mc.join(level, respawned, 20);
        assertTrue(respawned.m_150109_().m_8020_(0).m_41619_());
    }
}
