// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.minecraft.world.item.ItemStack;

/** 36 slots, 4 armour slots and the offhand, indexed in that order as one container. */
public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.f_41583_));
    public final List<ItemStack> offhand = new ArrayList<>(Collections.nCopies(1, ItemStack.f_41583_));
    public int selected;

    public int m_6643_() { return 41; }

    public ItemStack m_8020_(int i) {
        return i < 36 ? items.get(i) : i < 40 ? armor.get(i - 36) : offhand.get(i - 40);
    }

    public ItemStack m_36052_(int i) { return armor.get(i); }

    /** Puts the stack onto a matching stack with room, then into a free slot; false when it found no room. */
    public boolean m_36054_(ItemStack stack) {
        for (ItemStack s : items) {
            if (stack.m_41619_()) return true;
            if (!s.m_41619_() && s.m_41720_() == stack.m_41720_() && Objects.equals(s.m_41783_(), stack.m_41783_())) {
                int moved = Math.min(stack.m_41613_(), s.m_41741_() - s.m_41613_());
                s.count += moved;
                stack.count -= moved;
            }
        }
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            if (items.get(i).m_41619_()) {
                items.set(i, stack.copy());
                stack.count = 0;
            }
        }
        return stack.m_41619_();
    }
}
