// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.nbt;

public record ByteTag(byte value) implements Tag {
    @Override
    public byte m_7060_() { return 1; }
}
