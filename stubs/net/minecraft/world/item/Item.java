// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.food.FoodProperties;

/** An item type; each one the stand-in makes is known by its id. */
public class Item {
    public static final Map<String, Item> BY_ID = new HashMap<>();
    public final String id;
    public FoodProperties food;
    public int maxDamage;
    public Rarity rarity = Rarity.COMMON;

    public Item(String id, String name) {
        this.id = "minecraft:" + id;
        Component.LANG.put(m_5524_(), name);
        BY_ID.put(this.id, this);
    }

    public Item food(FoodProperties food) { this.food = food; return this; }

    public Item durability(int maxDamage) { this.maxDamage = maxDamage; return this; }

    public Item rarity(Rarity rarity) { this.rarity = rarity; return this; }

    public String m_5524_() { return "item." + id.replace(':', '.'); }

    public boolean m_41472_() { return food != null; }

    public FoodProperties m_41473_() { return food; }

    public int m_8105_(ItemStack stack) { return m_41472_() ? 32 : 0; }
}
