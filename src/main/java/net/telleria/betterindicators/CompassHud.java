/*
 * Draws a compass strip at the top centre once per frame after the chat panel overlay, when
 * compassHud is on. Each of nine angles from -180 to 180, in 45-degree steps, is offset from the
 * player's m_146908_ value through Mth.m_14177_. A mark is drawn only when that offset is within
 * 90 degrees, mapped linearly onto 120 pixels either side of centre and fading toward the edges. A
 * gold marker stays fixed at the centre.
 */
package net.telleria.betterindicators;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "better_indicators", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CompassHud {

    @SubscribeEvent
    public static void onRenderCompass(RenderGuiOverlayEvent.Post event) {
        if (!event.getOverlay().id().equals(VanillaGuiOverlay.CHAT_PANEL.id())) return;

        Minecraft mc = Minecraft.m_91087_();

        if (mc.f_91074_ == null || mc.f_91066_.f_92062_ || mc.f_91066_.f_92063_ || !CustomizationGui.compassHud) return;

        GuiGraphics graphics = event.getGuiGraphics();
        int screenW = mc.m_91268_().m_85445_();
        int cx = screenW / 2;
        int y = 12;

        float yaw = Mth.m_14177_(mc.f_91074_.m_146908_());

        // Two mirrored gradients fade from clear at the outer ends to dark at the centre, 240
        // pixels wide in all.
        graphics.m_280024_(cx - 120, y - 4, cx, y + 12, 0x00000000, 0x88000000);
        graphics.m_280024_(cx, y - 4, cx + 120, y + 12, 0x88000000, 0x00000000);

        graphics.m_280056_(mc.f_91062_, "\u25bc", cx - mc.f_91062_.m_92895_("\u25bc") / 2, y - 3, 0xFFFFCC00, true);

        for (int angle = -180; angle <= 180; angle += 45) {
            float diff = Mth.m_14177_(angle - yaw);
            if (Math.abs(diff) < 90) {
                // Example: a diff of 45 places the label 60 pixels right of centre with alpha 0.5.
                float xOffset = (diff / 90.0f) * 120;
                float drawX = cx + xOffset;

                float alpha = 1.0f - (Math.abs(diff) / 90.0f);
                // The font draws an alpha byte below 4 as opaque, so the byte stops at 4.
                int colorAlpha = Math.max(4, (int)(alpha * 255));

                String label = getDirectionName(angle);
                // Multiples of 90 are the main marks and draw white, the 45-degree marks draw
                // grey, and -180 and 180 (both N) draw red.
                boolean isMain = angle % 90 == 0;
                int baseColor = isMain ? 0xFFFFFF : 0xAAAAAA;
                if (angle == 180 || angle == -180) baseColor = 0xFF5555;

                int finalColor = (colorAlpha << 24) | (baseColor & 0x00FFFFFF);

                int textW = mc.f_91062_.m_92895_(label);
                graphics.m_280056_(mc.f_91062_, label, (int)(drawX - textW / 2), y + 2, finalColor, true);
            }
        }
    }

    /**
     * Maps the loop's angles to labels, with 0 as S and -90 as E; every angle the loop passes has
     * a case, so the default is not reached from there.
     */
    private static String getDirectionName(int angle) {
        return switch (angle) {
            case -180, 180 -> "N";
            case -135 -> "NE";
            case -90 -> "E";
            case -45 -> "SE";
            case 0 -> "S";
            case 45 -> "SW";
            case 90 -> "W";
            case 135 -> "NW";
            default -> "|";
        };
    }
}
