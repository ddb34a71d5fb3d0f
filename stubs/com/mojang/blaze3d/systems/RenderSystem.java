// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package com.mojang.blaze3d.systems;

/** Holds the shader colour, which the draw log reads; the other state changes draw nothing. */
public class RenderSystem {
    public static final float[] shaderColor = { 1, 1, 1, 1 };

    public static void setShaderColor(float r, float g, float b, float a) {
        shaderColor[0] = r; shaderColor[1] = g; shaderColor[2] = b; shaderColor[3] = a;
    }

    public static void enableBlend() { }

    public static void disableDepthTest() { }

    public static void enableDepthTest() { }

    public static void depthMask(boolean mask) { }
}
