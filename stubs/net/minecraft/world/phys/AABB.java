// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.world.phys;

public class AABB {
    public final double f_82292_;

    public AABB(double maxY) { f_82292_ = maxY; }
}
