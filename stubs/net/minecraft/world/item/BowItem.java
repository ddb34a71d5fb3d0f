// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.world.item;

public class BowItem extends ProjectileWeaponItem {
    public BowItem(String id, String name) { super(id, name); }

    @Override
    public int m_8105_(ItemStack stack) { return 72000; }
}
