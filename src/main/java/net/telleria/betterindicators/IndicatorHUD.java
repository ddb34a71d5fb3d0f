/*
 * Draws extra player information on the in-game HUD and in food tooltips, each part gated by flags
 * in CustomizationGui. onTooltip appends restored shanks and saturation lines to food tooltips,
 * and onPreRenderOverlay suppresses the vanilla potion icons while statusEffects is on.
 * onRenderHUD runs after each overlay and branches on the overlay id, drawing a saturation bar and
 * meal preview after FOOD_LEVEL and the durability box, armor column, ammo counter and effect list
 * after HOTBAR. isPolish picks Polish or English text on every call.
 */
package net.telleria.betterindicators;

import java.util.Collection;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.network.chat.Component;
import net.minecraft.util.StringUtil;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "better_indicators", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class IndicatorHUD {

    /**
     * Reads the selected language code on each call, so a language switch applies at once; a null
     * f_91066_ falls back to English.
     */
    private static boolean isPolish() {
        Minecraft mc = Minecraft.m_91087_();
        return mc.f_91066_ != null && "pl_pl".equals(mc.f_91066_.f_92075_);
    }

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        // Tooltip extras belong to the Player HUD switch rather than a flag of their own.
        if (!CustomizationGui.playerHud) return;
        ItemStack stack = event.getItemStack();
        if (stack.m_41720_().m_41472_()) {
            FoodProperties food = stack.m_41720_().m_41473_();
            if (food != null) {
                // Example: with m_38744_ returning 6 and m_38745_ returning 0.6, udek is 3.0 and
                // saturation is 0.6 * 6 * 2 = 7.2, shown as +3.0 and +7.2.
                float udek = food.m_38744_() / 2.0f;
                float saturation = food.m_38745_() * food.m_38744_() * 2.0f;
                boolean pl = isPolish();

                // The empty line separates the added block from the existing tooltip lines.
                event.getToolTip().add(Component.m_237113_(""));
                event.getToolTip().add(Component.m_237113_("✦ " + (pl ? "Przywraca Udek: " : "Restores Shanks: ")).m_130940_(ChatFormatting.GRAY)
                        .m_7220_(Component.m_237113_("+" + String.format("%.1f", udek)).m_130940_(ChatFormatting.GREEN)));

                event.getToolTip().add(Component.m_237113_("✦ " + (pl ? "Nasycenie: " : "Saturation: ")).m_130940_(ChatFormatting.GRAY)
                        .m_7220_(Component.m_237113_("+" + String.format("%.1f", saturation)).m_130940_(ChatFormatting.GOLD)));
            }
        }
    }

    @SubscribeEvent
    public static void onPreRenderOverlay(RenderGuiOverlayEvent.Pre event) {
        // Cancelling here stops the vanilla potion icons from drawing, so the list built in
        // onRenderHUD is the only effect display while statusEffects is on.
        if (event.getOverlay().id().equals(VanillaGuiOverlay.POTION_ICONS.id()) && CustomizationGui.statusEffects) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onRenderHUD(RenderGuiOverlayEvent.Post event) {
        // Post fires once per overlay, so this handler runs several times a frame and each block
        // below checks the overlay id to draw only once.
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null || mc.f_91066_.f_92062_) return;

        GuiGraphics graphics = event.getGuiGraphics();
        int screenW = mc.m_91268_().m_85445_();
        int screenH = mc.m_91268_().m_85446_();
        boolean pl = isPolish();

        if (event.getOverlay().id().equals(VanillaGuiOverlay.FOOD_LEVEL.id()) && CustomizationGui.playerHud) {
            // This return ends the whole handler, which skips nothing else because the HOTBAR
            // block never matches on a FOOD_LEVEL event.
            if (player.m_7500_() || player.m_5833_()) return;

            float currentSaturation = player.m_36324_().m_38722_();
            int currentFoodLevel = player.m_36324_().m_38702_();
            ItemStack foodStack = ItemStack.f_41583_;

            // Main hand is checked before off hand, so with food in both hands the main-hand item
            // is previewed.
            if (player.m_21205_().m_41720_().m_41472_()) foodStack = player.m_21205_();
            else if (player.m_21206_().m_41720_().m_41472_()) foodStack = player.m_21206_();

            int rightX = screenW / 2 + 91;
            int barY = screenH - 39 - 14;
            int maxBarWidth = 81;

            // Saturation maps onto 81 pixels over a 0 to 20 range and is clamped; 10 gives (int)
            // 40.5 = 40.
            int satBarWidth = (int) ((currentSaturation / 20.0f) * maxBarWidth);
            if (satBarWidth > maxBarWidth) satBarWidth = maxBarWidth;

            String satLabel = pl ? "NASYCENIE" : "SATURATION";
            graphics.m_280056_(mc.f_91062_, satLabel, rightX - mc.f_91062_.m_92895_(satLabel), barY - 10, 0x888888, true);
            graphics.m_280509_(rightX - maxBarWidth, barY, rightX, barY + 5, 0x80000000);
            if (currentSaturation > 0) graphics.m_280024_(rightX - satBarWidth, barY, rightX, barY + 5, 0xFFFFCC00, 0xFFFF8800);

            if (!foodStack.m_41619_()) {
                FoodProperties food = foodStack.m_41720_().m_41473_();
                if (food != null) {
                    float udek = food.m_38744_() / 2.0f;
                    float saturationGained = food.m_38745_() * food.m_38744_() * 2.0f;
                    // Predicted saturation is capped by 20 and by the food level after eating.
                    // Example: saturation 5, gained 7.2, food level 14, m_38744_ 6 gives min(12.2,
                    // 20) = 12.2, a 49-pixel bar, so the lighter strip fills from 49 pixels back
                    // to the current 20.
                    float potentialSat = Math.min(currentSaturation + saturationGained, Math.min(currentFoodLevel + food.m_38744_(), 20));
                    int potSatBarWidth = (int) ((potentialSat / 20.0f) * maxBarWidth);
                    if (potSatBarWidth > maxBarWidth) potSatBarWidth = maxBarWidth;

                    if (potSatBarWidth > satBarWidth) graphics.m_280024_(rightX - potSatBarWidth, barY, rightX - satBarWidth, barY + 5, 0xCCFFF759, 0xCCFFCC00);

                    // The four parts are measured separately so each takes its own colour while tX
                    // advances by its width; boxW adds 14 for 7 pixels of padding on each side.
                    String p1 = "+" + String.format("%.1f", udek) + " ", p2 = (pl ? "Udek" : "Shanks") + "   |   ", p3 = "+" + String.format("%.1f", saturationGained) + " ", p4 = pl ? "Nasycenie" : "Saturation";
                    int w1 = mc.f_91062_.m_92895_(p1), w2 = mc.f_91062_.m_92895_(p2), w3 = mc.f_91062_.m_92895_(p3), w4 = mc.f_91062_.m_92895_(p4);
                    int boxW = w1 + w2 + w3 + w4 + 14, boxX = rightX - boxW, boxY = barY - 32;

                    // The gradient is one pixel larger on every side, leaving a thin coloured
                    // border around the dark box.
                    graphics.m_280024_(boxX - 1, boxY - 1, boxX + boxW + 1, boxY + 17, 0xAAFFAA00, 0xAAFF4400);
                    graphics.m_280509_(boxX, boxY, boxX + boxW, boxY + 16, 0xEE111111);
                    int tX = boxX + 7;
                    graphics.m_280056_(mc.f_91062_, p1, tX, boxY + 4, 0x55FF55, false); tX += w1;
                    graphics.m_280056_(mc.f_91062_, p2, tX, boxY + 4, 0xBBBBBB, false); tX += w2;
                    graphics.m_280056_(mc.f_91062_, p3, tX, boxY + 4, 0xFFDD00, false); tX += w3;
                    graphics.m_280056_(mc.f_91062_, p4, tX, boxY + 4, 0xBBBBBB, false);
                }
            }
        }

        if (event.getOverlay().id().equals(VanillaGuiOverlay.HOTBAR.id())) {
            ItemStack main = player.m_21205_(), off = player.m_21206_();

            if (main.m_41763_() && CustomizationGui.playerHud) {
                // Remaining durability is maximum minus damage; 250 maximum with 100 damage shows
                // 150 / 250 and a ratio of 0.6.
                int maxDmg = main.m_41776_(), currentDmg = main.m_41773_(), durability = maxDmg - currentDmg;
                String durText = durability + " / " + maxDmg;
                int boxW = 40 + mc.f_91062_.m_92895_(durText), startY = screenH - 27;

                graphics.m_280024_(4, startY - 1, boxW + 6, startY + 23, 0x55FFFFFF, 0x22FFFFFF);
                graphics.m_280509_(5, startY, boxW + 5, startY + 22, 0xEE111111);
                graphics.m_280480_(main, 8, startY + 3);
                
                float durPercent = (float) durability / maxDmg;
                // Above half is green, above a fifth yellow, otherwise red; the armor bars use the
                // same thresholds.
                int barColor = durPercent > 0.5f ? 0xFF00FF00 : (durPercent > 0.2f ? 0xFFFFFF00 : 0xFFFF0000);
                graphics.m_280056_(mc.f_91062_, durText, 29, startY + 7, 0xFFFFFF, true);
                graphics.m_280509_(29, startY + 17, boxW, startY + 19, 0xFF333333);
                graphics.m_280509_(29, startY + 17, 29 + (int) ((boxW - 29) * durPercent), startY + 19, barColor);
            }

            if (CustomizationGui.playerHud) {
                int armorStartY = screenH - 55;
                // Only non-empty pieces that pass m_41763_ take a row, and each drawn piece lifts
                // the next by 22, so skipped slots leave no gap.
                for (int i = 0; i < 4; i++) {
                    ItemStack armorPiece = player.m_150109_().m_36052_(i);
                    if (!armorPiece.m_41619_() && armorPiece.m_41763_()) {
                        int aMax = armorPiece.m_41776_();
                        int aDmg = armorPiece.m_41773_();
                        float aPct = (float) (aMax - aDmg) / aMax;
                        int aColor = aPct > 0.5f ? 0xFF00FF00 : (aPct > 0.2f ? 0xFFFFFF00 : 0xFFFF0000);

                        graphics.m_280509_(5, armorStartY, 25, armorStartY + 18, 0x88000000);
                        graphics.m_280480_(armorPiece, 7, armorStartY + 1);
                        graphics.m_280509_(24, armorStartY + 1, 25, armorStartY + 17, 0xFF333333);
                        // The bar grows upward from the bottom: a ratio of 0.5 fills 8 of its 16
                        // pixels.
                        graphics.m_280509_(24, armorStartY + 17 - (int)(16 * aPct), 25, armorStartY + 17, aColor);
                        armorStartY -= 22;
                    }
                }
            }

            if (CustomizationGui.actionBars) {
                // Ammo shows when either hand holds a ProjectileWeaponItem.
                boolean hasRanged = (main.m_41720_() instanceof ProjectileWeaponItem) || (off.m_41720_() instanceof ProjectileWeaponItem);
                if (hasRanged) {
                    int arrowCount = 0; ItemStack arrowIcon = ItemStack.f_41583_;
                    // Totals every ArrowItem stack across all inventory slots and keeps the first
                    // one found as the icon.
                    for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                        ItemStack invStack = player.m_150109_().m_8020_(i);
                        if (invStack.m_41720_() instanceof ArrowItem) {
                            arrowCount += invStack.m_41613_();
                            if (arrowIcon.m_41619_()) arrowIcon = invStack;
                        }
                    }
                    String ammoText = arrowCount > 0 ? String.valueOf(arrowCount) : (pl ? "Pusto" : "Empty");
                    // More than 10 is white, 1 to 10 reddish as a warning, and 0 grey beside the
                    // Empty label.
                    int ammoColor = arrowCount > 10 ? 0xFFFFFF : (arrowCount > 0 ? 0xFFFF5555 : 0x888888);
                    int boxW = 34 + mc.f_91062_.m_92895_(ammoText);
                    // Right-aligned with a 5-pixel margin, level with the durability box on the
                    // left.
                    int boxX = screenW - boxW - 5, boxY = screenH - 27;

                    graphics.m_280024_(boxX - 1, boxY - 1, boxX + boxW + 1, boxY + 23, 0x55FFFFFF, 0x22FFFFFF);
                    graphics.m_280509_(boxX, boxY, boxX + boxW, boxY + 22, 0xEE111111);
                    if (!arrowIcon.m_41619_()) graphics.m_280480_(arrowIcon, boxX + boxW - 20, boxY + 3);
                    graphics.m_280056_(mc.f_91062_, ammoText, boxX + 8, boxY + 7, ammoColor, true);
                }
            }

            if (CustomizationGui.statusEffects) {
                Collection<MobEffectInstance> effects = player.m_21220_();
                if (!effects.isEmpty()) {
                    // The list is centred vertically at 26 pixels per entry: three effects start
                    // 39 above the middle.
                    int startY = screenH / 2 - (effects.size() * 26) / 2;
                    for (MobEffectInstance effect : effects) {
                        String time = StringUtil.m_14404_(effect.m_19557_());
                        // Amplifier 0 adds no number; amplifier 1 adds 2.
                        String fullText = Component.m_237115_(effect.m_19544_().m_19481_()).getString() + (effect.m_19564_() > 0 ? " " + (effect.m_19564_() + 1) : "") + "   " + time;
                        int textW = mc.f_91062_.m_92895_(fullText), effectColor = effect.m_19544_().m_19484_();

                        // ORing the effect colour with an alpha byte turns its RGB into a
                        // translucent border that fades from top to bottom.
                        graphics.m_280024_(4, startY - 1, textW + 35, startY + 23, 0xAA000000 | effectColor, 0x44000000 | effectColor);
                        graphics.m_280509_(5, startY, textW + 34, startY + 22, 0xEE111111);
                        TextureAtlasSprite sprite = mc.m_91306_().m_118732_(effect.m_19544_());
                        if (sprite != null) graphics.m_280159_(9, startY + 2, 0, 18, 18, sprite);
                        // A 2-pixel opaque stripe in the effect colour marks the left edge of each
                        // entry.
                        graphics.m_280509_(5, startY, 7, startY + 22, 0xFF000000 | effectColor);
                        graphics.m_280056_(mc.f_91062_, fullText, 31, startY + 7, 0xFFFFFF, true);
                        startY += 26;
                    }
                }
            }
        }
    }
}
