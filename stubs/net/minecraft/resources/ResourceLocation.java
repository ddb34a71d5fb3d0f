// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public ResourceLocation(String path) { this("minecraft", path); }

    @Override
    public String toString() { return namespace + ":" + path; }
}
