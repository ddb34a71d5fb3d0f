// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package com.mojang.blaze3d.systems;

/** Holds the render state the mod sets; the draw log reads the shader colour from it. */
public class RenderSystem {
    public static final float[] shaderColor = { 1, 1, 1, 1 };
    public static boolean blend, depthTest = true, depthMask = true;

    public static void setShaderColor(float r, float g, float b, float a) {
        shaderColor[0] = r; shaderColor[1] = g; shaderColor[2] = b; shaderColor[3] = a;
    }

    public static void enableBlend() { blend = true; }

    public static void disableDepthTest() { depthTest = false; }

    public static void enableDepthTest() { depthTest = true; }

    public static void depthMask(boolean mask) { depthMask = mask; }
}
