// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.client;

public class KeyMapping {
    public boolean down;

    public boolean m_90857_() { return down; }
}
