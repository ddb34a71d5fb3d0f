// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;

public class Camera {
    private final Vec3 position;
    private final Quaternionf rotation;

    /** At the eyes, turned by yaw (degrees) the way the game turns it. */
    public Camera(Vec3 position, float yaw) {
        this.position = position;
        this.rotation = new Quaternionf().rotationY((float) Math.toRadians(-yaw));
    }

    public Vec3 m_90583_() { return position; }

    public Quaternionf m_253121_() { return rotation; }
}
