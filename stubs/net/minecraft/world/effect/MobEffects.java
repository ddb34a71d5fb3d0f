// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect SPEED = new MobEffect("speed", "Speed", 0x7CAFC6);
    public static final MobEffect POISON = new MobEffect("poison", "Poison", 0x4E9331);
}
