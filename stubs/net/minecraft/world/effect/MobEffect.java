// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;

public class MobEffect {
    public final String id;
    private final int color;

    public MobEffect(String id, String name, int color) {
        this.id = id;
        this.color = color;
        Component.LANG.put(m_19481_(), name);
    }

    public String m_19481_() { return "effect.minecraft." + id; }

    public int m_19484_() { return color; }
}
