/*
 * Draws a fixed box in the top left corner once per frame, after the chat overlay. It shows a
 * clock with a day or night symbol, the frame rate and a ping value, each colour-coded.
 */
package net.telleria.betterindicators;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "better_indicators", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MiniHUD {

    @SubscribeEvent
    public static void onRenderMiniHUD(RenderGuiOverlayEvent.Post event) {
        if (!event.getOverlay().id().equals(VanillaGuiOverlay.CHAT_PANEL.id())) return;

        Minecraft mc = Minecraft.m_91087_();
        // Skipped when either mc.f_91066_ flag is set, before a player exists, or with
        // CustomizationGui.miniHud off.
        if (mc.f_91066_.f_92062_ || mc.f_91066_.f_92063_ || mc.f_91074_ == null || !CustomizationGui.miniHud) return;

        GuiGraphics graphics = event.getGuiGraphics();

        int fps = mc.m_260875_();
        // Stays 0 with no connection or no entry for this player, which lands in the lowest colour
        // band.
        int ping = 0;
        if (mc.m_91403_() != null) {
            PlayerInfo info = mc.m_91403_().m_104949_(mc.f_91074_.m_20148_());
            if (info != null) {
                ping = info.m_105330_();
            }
        }

        long time = 0;
        if (mc.f_91073_ != null) {
            time = mc.f_91073_.m_46468_() % 24000L;
        }

        // Maps 0 to 06:00 and each 1000 to one hour, e.g. 6500 gives 12:30 and 18000 gives (18 +
        // 6) % 24 = 00:00.
        int hours = (int) ((time / 1000 + 6) % 24);
        int minutes = (int) ((time % 1000) * 60 / 1000);
        String timeStr = String.format("%02d:%02d", hours, minutes);

        // Day covers values below 13000 or above 23000, that is, clock times before 19:00 or after
        // 05:00.
        boolean isDay = time < 13000 || time > 23000;
        String icon = isDay ? "☀" : "☾";
        int iconColor = isDay ? 0xFFFFCC00 : 0xFF88AAFF;

        // FPS bands are above 60, above 30, then the rest; ping bands are below 50, below 120,
        // then the rest.
        int colorFPS = fps > 60 ? 0x55FF55 : (fps > 30 ? 0xFFFF55 : 0xFF5555);
        int colorPing = ping < 50 ? 0x55FF55 : (ping < 120 ? 0xFFFF55 : 0xFF5555);

        int x = 5;
        int y = 5;
        int boxW = 85;
        int boxH = 34;

        graphics.m_280024_(x - 1, y - 1, x + boxW + 1, y + boxH + 1, 0x55FFFFFF, 0x22FFFFFF);
        graphics.m_280509_(x, y, x + boxW, y + boxH, 0xDD111111);
        graphics.m_280509_(x, y, x + 2, y + boxH, 0xFF00AAFF);

        graphics.m_280056_(mc.f_91062_, icon, x + 8, y + 5, iconColor, true);
        graphics.m_280056_(mc.f_91062_, timeStr, x + 20, y + 5, 0xFFFFFF, true);
        graphics.m_280056_(mc.f_91062_, "FPS: " + fps, x + 8, y + 16, colorFPS, true);
        graphics.m_280056_(mc.f_91062_, "PING: " + ping + "ms", x + 8, y + 25, colorPing, true);
    }
}
