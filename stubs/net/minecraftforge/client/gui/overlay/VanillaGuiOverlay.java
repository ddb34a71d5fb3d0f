// Stand-in for Forge 47, the host, which cannot be had here: only what the mod calls.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

/** The vanilla overlays the mod names, in the order a frame renders them. */
public enum VanillaGuiOverlay {
    HOTBAR, CROSSHAIR, FOOD_LEVEL, POTION_ICONS, CHAT_PANEL;

    private final ResourceLocation id = new ResourceLocation("minecraft", name().toLowerCase());

    public ResourceLocation id() { return id; }
}
