// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.world.item;

public class CrossbowItem extends ProjectileWeaponItem {
    public CrossbowItem(String id, String name) { super(id, name); }

    /** Ticks to load a crossbow. */
    public static int m_40939_(ItemStack stack) { return 25; }

    @Override
    public int m_8105_(ItemStack stack) { return m_40939_(stack) + 3; }
}
