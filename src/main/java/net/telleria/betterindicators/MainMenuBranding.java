/*
 * Draws two extra text lines in the lower right corner of the title screen after it renders,
 * leaving every other screen untouched.
 */
package net.telleria.betterindicators;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "better_indicators", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MainMenuBranding {

    @SubscribeEvent
    public static void onRenderMainMenu(ScreenEvent.Render.Post event) {
        if (event.getScreen() instanceof TitleScreen) {
            Minecraft mc = Minecraft.m_91087_();
            GuiGraphics graphics = event.getGuiGraphics();

            String text1 = "Created By Kestrel_Dev";
            String text2 = "Instagram: Kestrel_Dev";

            int screenW = event.getScreen().f_96543_;
            int screenH = event.getScreen().f_96544_;

            int w1 = mc.f_91062_.m_92895_(text1);
            int w2 = mc.f_91062_.m_92895_(text2);

            graphics.m_280056_(mc.f_91062_, text1, screenW - w1 - 5, screenH - 45, 0xFFFFCC00, true);
            graphics.m_280056_(mc.f_91062_, text2, screenW - w2 - 5, screenH - 35, 0xFFAAAAAA, true);
        }
    }
}
