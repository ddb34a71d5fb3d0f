// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.nbt;

public interface Tag {
    /** 1 byte, 8 string, 9 list, 10 compound. */
    byte m_7060_();
}
