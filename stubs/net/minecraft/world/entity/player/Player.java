// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;

public class Player extends LivingEntity {
    /** Forge's key for the part of the persistent data that a respawned player keeps. */
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();
    public int f_36079_;
    public boolean creative, spectator;

    public Player(String name) { super(name, 1.8f); }

    /** The server's new player after a death takes over only the PlayerPersisted part of the old one's data. */
    public void restoreFrom(Player old) {
        if (old.getPersistentData().get(PERSISTED_NBT_TAG) != null) getPersistentData().m_128365_(PERSISTED_NBT_TAG, old.getPersistentData().get(PERSISTED_NBT_TAG));
    }

    public Inventory m_150109_() { return inventory; }

    public FoodData m_36324_() { return foodData; }

    public boolean m_7500_() { return creative; }

    public boolean m_5833_() { return spectator; }

    @Override
    public ItemStack m_21205_() { return inventory.items.get(inventory.selected); }

    @Override
    public ItemStack m_21206_() { return inventory.offhand.get(0); }
}
