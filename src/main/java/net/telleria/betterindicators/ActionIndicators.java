/*
 * Draws a crosshair replacement and several HUD cues from state gathered once per client tick.
 * onClientTick runs at the end of each tick and does three things: it counts how long one block
 * has stayed targeted, turns a health drop into a fading directional damage marker, and turns XP
 * increases into floating labels that rise, drift and expire. All of this lives in static fields
 * that the render handler reads. onRenderCrosshairPre acts only on the crosshair overlay and may
 * cancel the vanilla crosshair. It then draws the aim spread, target icons, damage bar, sneaking
 * label, mining progress bar, XP labels and, when bloodScreen is on, a red low-health vignette.
 */
package net.telleria.betterindicators;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.AxisAngle4f;
import org.joml.Quaternionf;

@Mod.EventBusSubscriber(modid = "better_indicators", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ActionIndicators {
    /**
     * Block targeted on the previous tick while the f_92096_ check held, or null when that
     * condition fails.
     */
    private static BlockPos lastPos = null;
    /**
     * Ticks spent on lastPos; it restarts at 0 whenever the target changes, so progress always
     * belongs to the current block.
     */
    private static int miningTicks = 0;
    /**
     * Set to 1 on a health drop and lowered by 0.02 per tick, so the marker fades over about 50
     * ticks; it may end slightly below zero, which every > 0 check treats as off.
     */
    private static float damageAlpha = 0.0f;
    /**
     * Angle in degrees toward the damage source, built so that subtracting the player's current
     * m_146908_ at render time gives the on-screen rotation.
     */
    private static float damageAngle = 0.0f;
    /**
     * Health seen on the last tick, with 0 meaning no baseline: no health can be below 0, so the
     * first tick in a world never counts as damage.
     */
    private static float lastHealth = 0.0f;
    /**
     * -1 means no baseline; the first tick in a world adopts the current total so existing XP is
     * not shown as a gain.
     */
    private static int lastTotalXp = -1;
    /**
     * Floating XP labels, added and aged in the tick handler and only read by the render handler.
     */
    private static final List<XpFloat> xpNumbers = new ArrayList<>();

    /**
     * Icon stacks built once and reused every frame instead of allocating per draw.
     */
    private static final ItemStack ICON_PICKAXE = new ItemStack(Items.f_42385_);
    private static final ItemStack ICON_AXE = new ItemStack(Items.f_42386_);
    private static final ItemStack ICON_SHOVEL = new ItemStack(Items.f_42384_);
    private static final ItemStack ICON_HOE = new ItemStack(Items.f_42387_);
    private static final ItemStack ICON_SWORD = new ItemStack(Items.f_42383_);

    /**
     * One floating label placed 70 pixels above the bottom, at screen centre plus a random offset
     * of up to 40 pixels either way. Each tick it rises 0.5, moves sideways by motionX (between
     * -0.3 and 0.3) and loses one life, so it lives 60 ticks.
     */
    private static class XpFloat {
        float x, y; int amount, life = 60; float motionX;
        XpFloat(int amount) {
            this.amount = amount;
            Minecraft mc = Minecraft.m_91087_();
            this.x = mc.m_91268_().m_85445_() / 2.0f + (float)(Math.random() * 80 - 40);
            this.y = mc.m_91268_().m_85446_() - 70;
            this.motionX = (float)(Math.random() * 0.6 - 0.3);
        }
    }

    private static final ResourceLocation VIGNETTE = new ResourceLocation("textures/misc/vignette.png");

    /**
     * True only when the language code is exactly pl_pl; a null f_91066_ gives false rather than
     * throwing.
     */
    private static boolean isPolish() {
        Minecraft mc = Minecraft.m_91087_();
        return mc.f_91066_ != null && "pl_pl".equals(mc.f_91066_.f_92075_);
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase is handled, so each tick updates the counters once.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) {
            // Out of a world the baselines are cleared, so the next world starts from its own
            // health and XP instead of showing the difference as a hit or a gain.
            lastHealth = 0.0f; lastTotalXp = -1;
            return;
        }

        // A block hit while the f_92096_ check holds continues or restarts the count; anything
        // else clears it, which hides the render handler's progress bar at once.
        if (mc.f_91077_ != null && mc.f_91077_.m_6662_() == HitResult.Type.BLOCK && mc.f_91066_.f_92096_.m_90857_()) {
            BlockPos pos = ((BlockHitResult) mc.f_91077_).m_82425_();
            if (pos.equals(lastPos)) miningTicks++;
            else { lastPos = pos; miningTicks = 0; }
        } else { lastPos = null; miningTicks = 0; }

        float currentHp = mc.f_91074_.m_21223_();
        // A drop to 0 is ignored, so death does not trigger the marker.
        if (currentHp < lastHealth && currentHp > 0) {
            damageAlpha = 1.0f;
            // When m_21188_ gives no entity, the loop picks the nearest Enemy whose m_20270_
            // distance is below 64, keeping the smallest distance seen so far.
            LivingEntity attacker = mc.f_91074_.m_21188_();
            if (attacker == null) {
                double closestDist = 64.0;
                for (Entity e : mc.f_91073_.m_104735_()) {
                    if (e instanceof Enemy && e.m_20270_(mc.f_91074_) < closestDist) {
                        closestDist = e.m_20270_(mc.f_91074_);
                        attacker = (LivingEntity) e;
                    }
                }
            }
            if (attacker != null) {
                double dx = attacker.m_20185_() - mc.f_91074_.m_20185_();
                double dz = attacker.m_20189_() - mc.f_91074_.m_20189_();
                // atan2 measures from +x toward +z, and subtracting 90 moves it into the yaw
                // frame. Example: an attacker straight along +z gives atan2(1, 0) = 90, so
                // damageAngle is 0.
                damageAngle = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0f;
            } else {
                // With no source found, the angle is the facing plus 180, so at render time the
                // rotation is 180 and the bar sits below the crosshair until the player turns.
                damageAngle = mc.f_91074_.m_146908_() + 180.0f;
            }
        }
        lastHealth = currentHp;
        if (damageAlpha > 0) damageAlpha -= 0.02f;

        int currentXp = mc.f_91074_.f_36079_;
        if (lastTotalXp == -1) lastTotalXp = currentXp;
        // Only increases spawn a label, so going from 10 to 17 shows +7; a decrease just moves the
        // baseline.
        if (currentXp > lastTotalXp) xpNumbers.add(new XpFloat(currentXp - lastTotalXp));
        lastTotalXp = currentXp;

        // An Iterator is used so expired labels can be removed during the loop; with life 60 each
        // one rises 30 pixels before removal.
        Iterator<XpFloat> it = xpNumbers.iterator();
        while (it.hasNext()) {
            XpFloat xp = it.next();
            xp.y -= 0.5f; xp.x += xp.motionX; xp.life--;
            if (xp.life <= 0) it.remove();
        }
    }

    @SubscribeEvent
    public static void onRenderCrosshairPre(RenderGuiOverlayEvent.Pre event) {
        // Every other overlay event returns at once, so this body runs once per frame.
        if (!event.getOverlay().id().equals(VanillaGuiOverlay.CROSSHAIR.id())) return;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null || mc.f_91066_.f_92062_) return;

        // Cancelling replaces the vanilla crosshair, so everything below draws in its place. With
        // smartCrosshair off the vanilla crosshair stays and only the shapes below are skipped.
        event.setCanceled(CustomizationGui.smartCrosshair);
        GuiGraphics graphics = event.getGuiGraphics();
        int screenW = mc.m_91268_().m_85445_(), screenH = mc.m_91268_().m_85446_();
        int cx = screenW / 2, cy = screenH / 2;
        HitResult hit = mc.f_91077_;

        ItemStack active = player.m_21211_();
        // Aiming means the stack from m_21211_ is non-empty and is a bow or crossbow.
        boolean isAiming = !active.m_41619_() && (active.m_41720_() instanceof BowItem || active.m_41720_() instanceof CrossbowItem);

        if (!CustomizationGui.smartCrosshair) {
            // The vanilla crosshair draws instead.
        } else if (isAiming) {
            // Full draw is 20 ticks for a bow or CrossbowItem.m_40939_ for a crossbow. Progress is
            // m_41779_ minus m_21212_ over that, capped at 1.
            int maxDraw = active.m_41720_() instanceof CrossbowItem ? CrossbowItem.m_40939_(active) : 20;
            float percent = Math.min(1.0f, (float) (active.m_41779_() - player.m_21212_()) / maxDraw);
            // Example: a bow drawn for 10 ticks gives percent 0.5, so the spread is 10. At full
            // draw the spread is 5 and the bars turn green.
            int spread = 15 - (int) (percent * 10);
            int color = percent == 1.0f ? 0xFF00FF00 : 0xFFFFFFFF;
            // Four 4-by-2 bars form a cross whose gap closes as the draw completes, with a red
            // pixel at the centre.
            graphics.m_280509_(cx - spread - 4, cy - 1, cx - spread, cy + 1, color);
            graphics.m_280509_(cx + spread, cy - 1, cx + spread + 4, cy + 1, color);
            graphics.m_280509_(cx - 1, cy - spread - 4, cx + 1, cy - spread, color);
            graphics.m_280509_(cx - 1, cy + spread, cx + 1, cy + spread + 4, color);
            graphics.m_280509_(cx, cy, cx + 1, cy + 1, 0xFFFF0000); 

        } else if (hit != null && hit.m_6662_() == HitResult.Type.ENTITY) {
            // A dimmed 3-by-3 square with a red centre pixel marks an entity, and a sword icon
            // sits below and to the right at 0.8 scale.
            graphics.m_280509_(cx - 1, cy - 1, cx + 2, cy + 2, 0x55000000);
            graphics.m_280509_(cx, cy, cx + 1, cy + 1, 0xFFFF3333);
            PoseStack pose = graphics.m_280168_();
            // The push and pop keep the translate and scale local to the icon.
            pose.m_85836_();
            pose.m_252880_(cx + 8, cy + 8, 0);
            pose.m_85841_(0.8f, 0.8f, 1.0f);
            graphics.m_280480_(ICON_SWORD, 0, 0);
            pose.m_85849_();

        } else if (hit != null && hit.m_6662_() == HitResult.Type.BLOCK) {
            BlockPos bPos = ((BlockHitResult) hit).m_82425_();
            BlockState state = mc.f_91073_.m_8055_(bPos);
            graphics.m_280509_(cx - 1, cy - 1, cx + 2, cy + 2, 0x88000000);
            graphics.m_280509_(cx, cy, cx + 1, cy + 1, 0xFFFFFFFF);
            ItemStack toolIcon = ItemStack.f_41583_;
            // Four block tags are checked in order and the first match picks the icon; a block in
            // none keeps the empty stack and gets no icon.
            if (state.m_204336_(BlockTags.f_144282_)) toolIcon = ICON_PICKAXE;
            else if (state.m_204336_(BlockTags.f_144280_)) toolIcon = ICON_AXE;
            else if (state.m_204336_(BlockTags.f_144283_)) toolIcon = ICON_SHOVEL;
            else if (state.m_204336_(BlockTags.f_144281_)) toolIcon = ICON_HOE;
            if (!toolIcon.m_41619_()) {
                PoseStack pose = graphics.m_280168_();
                pose.m_85836_();
                pose.m_252880_(cx + 6, cy + 6, 0);
                pose.m_85841_(0.7f, 0.7f, 1.0f);
                graphics.m_280480_(toolIcon, 0, 0);
                pose.m_85849_();
            }
        } else {
            graphics.m_280509_(cx - 1, cy - 1, cx + 2, cy + 2, 0x88000000);
            graphics.m_280509_(cx, cy, cx + 1, cy + 1, 0xFFFFFFFF);
        }

        // The pose rotates about the crosshair by damageAngle minus the current m_146908_ and then
        // moves 60 up, so the bar sits on a circle of radius 60 and swings as the player turns.
        if (damageAlpha > 0) {
            PoseStack pose = graphics.m_280168_();
            pose.m_85836_();
            pose.m_252880_(cx, cy, 0);
            float rotation = damageAngle - player.m_146908_();
            pose.m_252781_(new Quaternionf(new AxisAngle4f(rotation * 0.017453292f, 0, 0, 1)));
            pose.m_252880_(0, -60, 0);
            // Example: damageAlpha 0.5 gives an alpha byte of 127, so the colour is 0x7FFF0000.
            // The gradient's top colour 0xFF0000 has zero alpha, which fades the bar toward the
            // centre.
            int colorSolid = ((int)(damageAlpha * 255) << 24) | 0xFF0000;
            graphics.m_280024_(-25, -5, 25, 5, 0xFF0000, colorSolid);
            pose.m_85849_();
        }

        if (player.m_6047_()) {
            String text = isPolish() ? "SKRADANIE" : "SNEAKING";
            String eye = "[ - ]";
            // Alpha swings between 0 and 1 with a period of about 1885 ms (2 * pi * 300).
            // The font draws an alpha byte below 4 as opaque, so the byte stops at 4.
            float alpha = 0.5f + 0.5f * (float) Math.sin(System.currentTimeMillis() / 300.0);
            int colorText = (Math.max(4, (int)(alpha * 255)) << 24) | 0xAAAAAA;
            int colorEye = (Math.max(4, (int)(alpha * 255)) << 24) | 0x55AAFF;
            PoseStack pose = graphics.m_280168_();
            pose.m_85836_();
            pose.m_252880_(cx, cy + 25, 0);
            pose.m_85841_(0.8f, 0.8f, 1.0f);
            // The width of eye, space and text together centres the whole line at cx; the text
            // then starts after the width of the eye and a space.
            int textW = mc.f_91062_.m_92895_(eye + " " + text);
            graphics.m_280056_(mc.f_91062_, eye, -textW / 2, 0, colorEye, true);
            graphics.m_280056_(mc.f_91062_, text, -textW / 2 + mc.f_91062_.m_92895_(eye + " "), 0, colorText, true);
            pose.m_85849_();
        }

        // The bar shows only while the mining condition holds and the player is neither sneaking
        // nor aiming.
        if (lastPos != null && mc.f_91066_.f_92096_.m_90857_() && !player.m_6047_() && !isAiming) {
            BlockState state = mc.f_91073_.m_8055_(lastPos);
            // Blocks where m_60795_ is true, or where m_60800_ is negative, get no bar.
            if (!state.m_60795_() && state.m_60800_(mc.f_91073_, lastPos) >= 0) {
                float speed = state.m_60625_(player, mc.f_91073_, lastPos);
                // Progress is ticks times the per-tick rate from m_60625_, capped at 1. Example: a
                // rate of 0.05 after 10 ticks gives 0.5, a 20-pixel fill of the 40-pixel bar
                // labelled 50%. Values of exactly 0 or 1 are hidden.
                float progress = Math.min(1.0f, miningTicks * speed);
                if (progress > 0.0f && progress < 1.0f) {
                    int bx = cx - 20, by = cy + 12;
                    graphics.m_280509_(bx - 1, by - 1, bx + 41, by + 5, 0xAA000000);
                    graphics.m_280509_(bx, by, bx + (int)(40 * progress), by + 4, 0xFF00AAFF);
                    PoseStack pose = event.getGuiGraphics().m_280168_();
                    pose.m_85836_();
                    pose.m_252880_(cx, by + 6, 0);
                    pose.m_85841_(0.6f, 0.6f, 1.0f);
                    String pct = (int) (progress * 100) + "%";
                    graphics.m_280056_(mc.f_91062_, pct, -mc.f_91062_.m_92895_(pct) / 2, 0, 0xFFFFFF, true);
                    pose.m_85849_();
                }
            }
        }

        for (XpFloat xp : xpNumbers) {
            // Labels stay opaque until their last 20 ticks and then fade linearly: at life 10 the
            // alpha is 0.5.
            float alpha = Math.min(1.0f, xp.life / 20.0f);
            // The hue cycles every 2000 ms, offset by horizontal position so labels at different x
            // differ in colour; % 1.0 keeps the sum, which can reach nearly 2, inside 0 to 1.
            float hue = (System.currentTimeMillis() % 2000L) / 2000.0f + xp.x / screenW;
            int rainbowColor = Mth.m_14169_(hue % 1.0f, 1.0f, 1.0f);
            int finalColor = ((int)(alpha * 255) << 24) | (rainbowColor & 0x00FFFFFF);
            String txt = "+" + xp.amount + " XP";
            PoseStack pose = event.getGuiGraphics().m_280168_();
            pose.m_85836_();
            pose.m_252880_(xp.x, xp.y, 0);
            pose.m_85841_(1.4f, 1.4f, 1.0f);
            graphics.m_280056_(mc.f_91062_, txt, -mc.f_91062_.m_92895_(txt) / 2, 0, finalColor, true);
            pose.m_85849_();
        }

        float hp = mc.f_91074_.m_21223_();
        // Intensity rises linearly as health falls below 6, so 3 health gives 0.5. The pulse has a
        // period of about 942 ms (2 * pi * 150), and the alpha runs between 0.3 and 1.0 times the
        // intensity before the 0.9 factor.
        if (hp <= 6.0f && hp > 0.0f && CustomizationGui.bloodScreen) {
            float intensity = 1.0f - (hp / 6.0f);
            float pulse = (float) (0.5 + 0.5 * Math.sin(System.currentTimeMillis() / 150.0));
            float bloodAlpha = (0.3f + pulse * 0.7f) * intensity;
            // Blending is on and the depth test and depth writes are off while the vignette draws;
            // the shader colour is reset to white and depth restored afterwards so later GUI
            // drawing is not tinted red.
            RenderSystem.enableBlend();
            RenderSystem.disableDepthTest();
            RenderSystem.depthMask(false);
            RenderSystem.setShaderColor(1.0f, 0.0f, 0.0f, bloodAlpha * 0.9f);
            event.getGuiGraphics().m_280398_(VIGNETTE, 0, 0, -90, 0.0f, 0.0f, screenW, screenH, screenW, screenH);
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderSystem.depthMask(true);
            RenderSystem.enableDepthTest();
        }
    }
}
