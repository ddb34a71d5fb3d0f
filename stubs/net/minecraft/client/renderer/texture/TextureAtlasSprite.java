// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.client.renderer.texture;

public record TextureAtlasSprite(String name) {
}
