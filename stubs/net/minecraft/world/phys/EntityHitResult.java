// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public class EntityHitResult extends HitResult {
    public final Entity entity;

    public EntityHitResult(Entity entity) {
        super(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()));
        this.entity = entity;
    }

    @Override
    public Type m_6662_() { return Type.ENTITY; }
}
