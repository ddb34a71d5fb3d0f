/*
 * Adds a summary of a container item's stored contents to its tooltip on the client. When the
 * item's tag holds a block-entity compound with an item list, each stored entry is read back as a
 * stack. Counts are summed per display name, and a header, one line per name and a grand total are
 * appended below the existing tooltip lines.
 */
package net.telleria.betterindicators;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Restricted to the client distribution, the only side where item tooltips are built.
 */
@Mod.EventBusSubscriber(modid = "better_indicators", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ShulkerPeek {

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        
        // Check if this item carries stored container contents
        CompoundTag tag = stack.m_41783_();
        // A stack without a tag yields null here and is skipped. The 10 is the NBT type id for a
        // compound tag.
        if (tag != null && tag.m_128425_("BlockEntityTag", 10)) {
            CompoundTag blockEntity = tag.m_128469_("BlockEntityTag");
            // Type 9 is the NBT list type; the list is then read as a list of compounds (type 10).
            if (blockEntity.m_128425_("Items", 9)) {
                ListTag itemsList = blockEntity.m_128437_("Items", 10);
                
                Map<String, Integer> itemCounts = new HashMap<>();
                int totalItemsInBox = 0;

                // Loop through all stored slots of the container
                for (int i = 0; i < itemsList.size(); i++) {
                    CompoundTag itemTag = itemsList.m_128728_(i);
                    // Each saved slot entry is rebuilt as a stack, and entries that come back
                    // empty are skipped below.
                    ItemStack invStack = ItemStack.m_41712_(itemTag);
                    
                    if (!invStack.m_41619_()) {
                        String name = invStack.m_41786_().getString();
                        // Stacks are merged by display name, so two slots of 64 and 10 of the same
                        // item give one "74x" line. Renamed items form their own line.
                        itemCounts.put(name, itemCounts.getOrDefault(name, 0) + invStack.m_41613_());
                        totalItemsInBox += invStack.m_41613_();
                    }
                }

                // Add them to the tooltip
                if (totalItemsInBox > 0) {
                    // The blank line separates this section from the tooltip lines already
                    // present.
                    event.getToolTip().add(Component.m_237113_(""));
                    event.getToolTip().add(Component.m_237113_("📦 ZAWARTOSC POJEMNIKA:").m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD));
                    
                    // HashMap iteration order is unspecified, so the order of these lines is not
                    // fixed.
                    for (Map.Entry<String, Integer> entry : itemCounts.entrySet()) {
                        event.getToolTip().add(
                            Component.m_237113_(" ✦ ").m_130940_(ChatFormatting.DARK_GRAY)
                                .m_7220_(Component.m_237113_(entry.getValue() + "x ").m_130940_(ChatFormatting.GREEN))
                                .m_7220_(Component.m_237113_(entry.getKey()).m_130940_(ChatFormatting.WHITE))
                        );
                    }
                    event.getToolTip().add(Component.m_237113_(""));
                    // The total counts individual items, not slots or item kinds; in the example
                    // above it would read 74.
                    event.getToolTip().add(Component.m_237113_("Wszystkich elementow: " + totalItemsInBox).m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
                }
            }
        }
    }
}
