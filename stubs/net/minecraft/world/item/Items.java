// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.world.food.FoodProperties;

/** The items the mod names, with plain names read from where it uses them, and a few more for a small world. */
public class Items {
    public static final Item AIR = new Item("air", "Air");
    public static final Item f_42385_ = new Item("pickaxe", "Pickaxe").durability(250);
    public static final Item f_42386_ = new Item("axe", "Axe").durability(250);
    public static final Item f_42384_ = new Item("shovel", "Shovel").durability(250);
    public static final Item f_42387_ = new Item("hoe", "Hoe").durability(250);
    public static final Item f_42383_ = new Item("sword", "Sword").durability(250);
    public static final Item f_42681_ = new Item("target_icon", "Target Icon");
    public static final Item f_42415_ = new Item("hologram_icon", "Hologram Icon");
    public static final Item f_42545_ = new Item("esp_icon", "ESP Icon");
    public static final Item f_42522_ = new Item("compass", "Compass");
    public static final Item f_42524_ = new Item("clock", "Clock");
    public static final Item f_42329_ = new Item("block_icon", "Block Icon");
    public static final Item f_42009_ = new Item("chest", "Chest");
    public static final Item f_42411_ = new BowItem("bow", "Bow");
    public static final Item f_42436_ = new Item("starter_item", "Starter Item");
    public static final Item f_42589_ = new Item("potion", "Potion");
    public static final Item f_42717_ = new Item("crosshair_icon", "Crosshair Icon");
    public static final Item f_42451_ = new Item("blood_icon", "Blood Icon");
    public static final Item f_42065_ = new Item("ping_icon", "Ping Icon");
    public static final Item f_42405_ = new Item("wheat", "Wheat");
    public static final Item f_42615_ = new Item("written_book", "Written Book");
    public static final Item STONE = new Item("stone", "Stone");
    public static final Item BREAD = new Item("bread", "Bread").food(new FoodProperties(5, 0.6f));
    public static final Item ARROW = new ArrowItem("arrow", "Arrow");
    /**
     * It takes 384 durability from ProjectileWeaponItem, while the game's crossbow has 465.
     */
    public static final Item CROSSBOW = new CrossbowItem("crossbow", "Crossbow");
    public static final Item IRON_HELMET = new Item("iron_helmet", "Iron Helmet").durability(165);
    /**
     * Diamond is rare here, while the game gives it common rarity.
     */
    public static final Item DIAMOND = new Item("diamond", "Diamond").rarity(Rarity.RARE);
}
