// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Every character is 6 px wide; text drawn in the world goes to the draw log. */
public class Font {
    public enum DisplayMode { NORMAL, SEE_THROUGH }

    public int m_92895_(String text) { return 6 * text.codePointCount(0, text.length()); }

    public int m_92852_(Component text) { return m_92895_(text.getString()); }

    public int m_271703_(String text, float x, float y, int color, boolean shadow, Matrix4f matrix, MultiBufferSource buffers, DisplayMode mode, int background, int light) {
        Vector3f v = matrix.transformPosition(x, y, 0, new Vector3f());
        GuiGraphics.LOG.add(String.format("world text \"%s\" at %.2f,%.2f,%.2f #%08x %s", text, v.x, v.y, v.z, color, mode));
        return (int) x + m_92895_(text);
    }

    public int m_272077_(Component text, float x, float y, int color, boolean shadow, Matrix4f matrix, MultiBufferSource buffers, DisplayMode mode, int background, int light) {
        return m_271703_(text.getString(), x, y, color, shadow, matrix, buffers, mode, background, light);
    }
}
