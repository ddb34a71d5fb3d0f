// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.AABB;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    private final String name;
    public double x, y, z;
    public float height, yRot;
    public boolean crouching, removed;

    public Entity(String name, float height) {
        this.name = name;
        this.height = height;
    }

    public Entity setPos(double x, double y, double z) {
        this.x = x; this.y = y; this.z = z;
        return this;
    }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public float m_20206_() { return height; }

    /**
     * Only the box's top (y plus height) is kept, while the game's box holds all six bounds.
     */
    public AABB m_20191_() { return new AABB(y + height); }

    public float m_146908_() { return yRot; }

    public UUID m_20148_() { return uuid; }

    public Component m_7755_() { return Component.m_237113_(name); }

    public boolean m_6084_() { return !removed; }

    public boolean m_6047_() { return crouching; }

    public float m_20270_(Entity o) {
        double dx = o.x - x, dy = o.y - y, dz = o.z - z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /** Forge's data kept with the entity. */
    public CompoundTag getPersistentData() { return persistentData; }
}
