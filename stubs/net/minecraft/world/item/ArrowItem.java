// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.world.item;

public class ArrowItem extends Item {
    public ArrowItem(String id, String name) { super(id, name); }
}
