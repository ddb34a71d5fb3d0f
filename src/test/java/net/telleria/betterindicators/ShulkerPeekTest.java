/*
 * Builds f_42009_ stacks whose tag holds BlockEntityTag.Items, a list of slot tags, and checks the
 * contents section added to their tooltip.
 */
package net.telleria.betterindicators;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class ShulkerPeekTest extends GameTest {
    /**
     * A slot tag as the container stores it, with a string id and a byte Count.
     */
    static CompoundTag slot(String id, int count) {
        CompoundTag slot = new CompoundTag();
        slot.m_128359_("id", id);
        slot.putByte("Count", (byte) count);
        return slot;
    }

    static ItemStack chest(CompoundTag... slots) {
        ListTag items = new ListTag();
        items.addAll(List.of(slots));
        CompoundTag blockEntity = new CompoundTag(), tag = new CompoundTag();
        blockEntity.m_128365_("Items", items);
        tag.m_128365_("BlockEntityTag", blockEntity);
        ItemStack chest = new ItemStack(Items.f_42009_);
        chest.m_41751_(tag);
        return chest;
    }

    @Test
    void tooltipListsContentsByNameAndTheTotal() {
        List<String> lines = mc.tooltip(chest(slot("minecraft:stone", 64), slot("minecraft:bread", 1), slot("minecraft:stone", 10), slot("minecraft:unknown", 5)));
        assertEquals(List.of("📦 ZAWARTOSC POJEMNIKA:", "", "Wszystkich elementow: 75"), List.of(lines.get(2), lines.get(5), lines.get(6)));
        assertEquals(List.of(" ✦ 1x Bread", " ✦ 74x Stone"), lines.subList(3, 5).stream().sorted().toList());
    }

    @Test
    void emptyContainerAddsNothing() {
        // An empty Items list adds no section, so only the name is left.
        assertEquals(List.of("Chest"), mc.tooltip(chest()));
    }
}
