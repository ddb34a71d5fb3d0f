// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector3f;

/** A draw log, not a renderer: each draw adds one line with where it lands after the pose. */
public class GuiGraphics {
    public static final List<String> LOG = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() { return pose; }

    private String at(float x, float y) {
        Vector3f v = pose.m_85850_().m_252922_().transformPosition(x, y, 0, new Vector3f());
        return Math.round(v.x) + "," + Math.round(v.y);
    }

    private static String hex(int color) { return String.format("#%08x", color); }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        LOG.add("fill " + at(x1, y1) + " to " + at(x2, y2) + " " + hex(color));
    }

    public void m_280024_(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
        LOG.add("gradient " + at(x1, y1) + " to " + at(x2, y2) + " " + hex(colorFrom) + " " + hex(colorTo));
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        LOG.add("text \"" + text + "\" at " + at(x, y) + " " + hex(color));
        return x + font.m_92895_(text);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        if (!stack.m_41619_()) LOG.add("item " + stack.m_41786_().getString() + " at " + at(x, y));
    }

    private void blit(ResourceLocation texture, int x, int y, int w, int h) {
        float[] c = RenderSystem.shaderColor;
        LOG.add("blit " + texture + " at " + at(x, y) + " size " + w + "x" + h + String.format(" shader %.2f,%.2f,%.2f,%.2f", c[0], c[1], c[2], c[3]));
    }

    /**
     * The texture offset, depth and texture size are ignored, while the game's blit uses them to
     * choose the drawn region.
     */
    public void m_280398_(ResourceLocation texture, int x, int y, int z, float u, float v, int w, int h, int texW, int texH) {
        blit(texture, x, y, w, h);
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int w, int h) { blit(texture, x, y, w, h); }

    /**
     * The game draws the sprite scaled to w by h at depth z, but here only its name and corner are
     * logged.
     */
    public void m_280159_(int x, int y, int z, int w, int h, TextureAtlasSprite sprite) {
        LOG.add("sprite " + sprite.name() + " at " + at(x, y));
    }
}
