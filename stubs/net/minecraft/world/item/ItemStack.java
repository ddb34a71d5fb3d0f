// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.AIR, 0);
    private final Item item;
    public int count;
    private int damage;
    private CompoundTag tag;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** Reads id and Count (and tag) the way a container stores its items; an unknown id is empty. */
    public static ItemStack m_41712_(CompoundTag nbt) {
        ItemStack stack = new ItemStack(Item.BY_ID.getOrDefault(nbt.getString("id"), Items.AIR), nbt.getByte("Count"));
        if (nbt.m_128425_("tag", 10)) stack.tag = nbt.m_128469_("tag");
        return stack;
    }

    public boolean m_41619_() { return item == Items.AIR || count <= 0; }

    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }

    public int m_41613_() { return m_41619_() ? 0 : count; }

    public int m_41741_() { return m_41763_() ? 1 : 64; }

    public Component m_41786_() { return Component.m_237115_(item.m_5524_()); }

    public Rarity m_41791_() { return item.rarity; }

    public boolean m_41763_() { return item.maxDamage > 0; }

    public int m_41776_() { return item.maxDamage; }

    public int m_41773_() { return damage; }

    public void m_41721_(int damage) { this.damage = damage; }

    public int m_41779_() { return item.m_8105_(this); }

    public CompoundTag m_41783_() { return tag; }

    public void m_41751_(CompoundTag tag) { this.tag = tag; }

    /** Forge: the food this stack gives that entity. */
    public FoodProperties getFoodProperties(LivingEntity entity) { return item.m_41473_(); }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag;
        return copy;
    }
}
