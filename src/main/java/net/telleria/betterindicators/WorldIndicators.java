/*
 * Draws client-side indicators over the game: floating damage numbers, labels above dropped items,
 * brackets around nearby living entities, a growth readout for the crop block that the hit result
 * points at, and a health panel for the target entity. Three static event handlers share state.
 * The tick handler compares each living entity's health with last tick's value to spawn
 * DamageNumber objects, eases a displayed health value, and ages the numbers. The level render
 * handler draws those numbers in world space, and the overlay handler reads the eased value from
 * displayHealthCache to draw a lagging bar behind the real one. Each feature is gated by a static
 * CustomizationGui flag that is checked on every call.
 */
package net.telleria.betterindicators;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

/**
 * Handles world-based renderings such as 3D damage, item/crop holograms, entity ESP, and target HUD.
 */
@Mod.EventBusSubscriber(modid = "better_indicators", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class WorldIndicators {

    /**
     * Holds the health seen on the previous tick for each entity, used to detect drops. Weak keys
     * let an entry go once nothing else holds the entity. It is only written while damage3D is on.
     */
    private static final WeakHashMap<LivingEntity, Float> healthCache = new WeakHashMap<>();
    /**
     * Holds the eased health drawn by the target HUD's pale trailing bar. It is written only by
     * the tick handler, inside the damage3D branch.
     */
    private static final WeakHashMap<LivingEntity, Float> displayHealthCache = new WeakHashMap<>();
    /**
     * Live floating numbers, appended and aged by the tick handler and drawn by the render
     * handler; both only touch the list while damage3D is on.
     */
    private static final List<DamageNumber> damageNumbers = new ArrayList<>();
    /**
     * Sprite sheet sampled for the two 9x9 icons beside the HP and armour text in the target HUD.
     */
    private static final ResourceLocation GUI_ICONS = new ResourceLocation("minecraft", "textures/gui/icons.png");

    /**
     * True only when the options object exists and its language field equals pl_pl exactly; this
     * picks the Polish label strings.
     */
    private static boolean isPolish() {
        Minecraft mc = Minecraft.m_91087_();
        return mc.f_91066_ != null && "pl_pl".equals(mc.f_91066_.f_92075_);
    }

    /**
     * A floating damage value that drifts upwards above an entity for a short time.
     */
    private static class DamageNumber {
        /**
         * World position, jittered at creation and moved every tick.
         */
        float x, y, z;
        float damage;
        /**
         * Per-tick horizontal drift, each drawn from -0.02 to 0.02.
         */
        float motionX, motionZ;
        /**
         * At 20 ticks a second, 35 ticks is 1.75 seconds on screen.
         */
        int maxLife = 35;
        int life = 0;

        /**
         * Starts 0.5 above the entity box value f_82292_, with up to 0.4 of random x/z jitter, so
         * repeated hits on one entity don't land on a single spot.
         */
        DamageNumber(LivingEntity entity, float damage) {
            this.x = (float) entity.m_20185_() + ((float) (Math.random() * 0.8 - 0.4));
            this.y = (float) entity.m_20191_().f_82292_ + 0.5f;
            this.z = (float) entity.m_20189_() + ((float) (Math.random() * 0.8 - 0.4));
            this.damage = damage;
            this.motionX = (float) (Math.random() * 0.04 - 0.02);
            this.motionZ = (float) (Math.random() * 0.04 - 0.02);
        }
    }

    /**
     * Runs logic cycles like the smooth health bar transition and damage drop checks.
     */
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // The event fires at START and END of each tick; keeping only END runs the update once per
        // tick.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        // Skips when the level field is null or m_91104_() is true, so numbers freeze and no
        // damage is recorded meanwhile.
        if (mc.f_91073_ == null || mc.m_91104_()) return;

        if (CustomizationGui.damage3D) {
            for (Entity entity : mc.f_91073_.m_104735_()) {
                if (entity instanceof LivingEntity living) {
                    float currentHealth = living.m_21223_();
                    // An entity with no entry defaults to its current health, so its first
                    // sighting never counts as damage.
                    float cached = healthCache.getOrDefault(living, currentHealth);

                    // Only a drop spawns a number, e.g. 20 to 14.5 gives 5.5; healing adds
                    // nothing.
                    if (currentHealth < cached) {
                        damageNumbers.add(new DamageNumber(living, cached - currentHealth));
                    }
                    healthCache.put(living, currentHealth);

                    // Displayed health eases down towards the real value and snaps up on healing
                    float displayHp = displayHealthCache.getOrDefault(living, currentHealth);
                    if (displayHp > currentHealth) {
                        // Closes 10% of the gap each tick: from 20 toward a real 10, the shown
                        // value goes 19, 18.1, 17.29 and so on.
                        displayHp -= (displayHp - currentHealth) * 0.1f;
                        // Snaps once within 0.05, because proportional easing alone would never
                        // reach the target.
                        if (displayHp - currentHealth < 0.05f) displayHp = currentHealth;
                    } else if (displayHp < currentHealth) {
                        displayHp = currentHealth;
                    }
                    displayHealthCache.put(living, displayHp);
                }
            }

            // The iterator lets expired numbers be removed mid-loop without a
            // ConcurrentModificationException.
            Iterator<DamageNumber> it = damageNumbers.iterator();
            while (it.hasNext()) {
                DamageNumber dn = it.next();
                // Rises 0.03 per tick, about 1.05 blocks over the 35-tick life.
                dn.y += 0.03f;
                dn.x += dn.motionX;
                dn.z += dn.motionZ;
                dn.life++;
                if (dn.life >= dn.maxLife) it.remove();
            }
        }
    }

    /**
     * Renders damage numbers, item holograms, entity markers and the crop scanner after particles.
     */
    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        // The event fires once per stage; drawing only at AFTER_PARTICLES keeps this to one pass
        // per frame.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES) return;

        Minecraft mc = Minecraft.m_91087_();
        Camera camera = event.getCamera();
        // Every draw below translates by world position minus this camera position.
        Vec3 camPos = camera.m_90583_();
        PoseStack pose = event.getPoseStack();

        if (CustomizationGui.damage3D) {
            for (DamageNumber dn : damageNumbers) {
                // Each label pushes and pops its own pose so its transforms don't carry into the
                // next.
                pose.m_85836_();
                pose.m_85837_(dn.x - camPos.f_82479_, dn.y - camPos.f_82480_, dn.z - camPos.f_82481_);
                // Applies the camera's orientation so the flat text turns with the view.
                pose.m_252781_(camera.m_253121_());
                // Negative x and y flip the glyphs upright, and 0.045 shrinks font pixels to world
                // size.
                pose.m_85841_(-0.045f, -0.045f, 0.045f);

                Matrix4f matrix = pose.m_85850_().m_252922_();
                Component dmgComp = Component.m_237113_(String.format("%.1f", dn.damage)).m_130940_(ChatFormatting.BOLD);
                // Hits of 5 or more pass Mth.m_14169_ a first argument that sweeps 0 to 1 every
                // 1500 ms (0.5 at 750 ms into a cycle); smaller hits use fixed 0xFFFFDD00.
                int color = (dn.damage >= 5.0f) ? Mth.m_14169_((System.currentTimeMillis() % 1500) / 1500f, 1.0f, 1.0f) : 0xFFFFDD00;
                // Shifting left by half the component width centres the text on the anchor;
                // SEE_THROUGH mode is used here.
                mc.f_91062_.m_272077_(dmgComp, -mc.f_91062_.m_92852_(dmgComp) / 2f, 0, color, true, matrix, mc.m_91269_().m_110104_(), Font.DisplayMode.SEE_THROUGH, 0, 0xF000F0);
                pose.m_85849_();
            }
        }

        for (Entity entity : mc.f_91073_.m_104735_()) {
            if (entity instanceof ItemEntity itemEntity && CustomizationGui.itemHolograms) {
                // Past a distance of 20 from the player field, continue skips the rest of the loop
                // body for this entity.
                if (entity.m_20270_(mc.f_91074_) > 20) continue;
                pose.m_85836_();
                // Anchored 0.7 above the box value f_82292_ at the entity's x and z.
                pose.m_85837_(entity.m_20185_() - camPos.f_82479_, entity.m_20191_().f_82292_ + 0.7 - camPos.f_82480_, entity.m_20189_() - camPos.f_82481_);
                pose.m_252781_(camera.m_253121_());
                pose.m_85841_(-0.025f, -0.025f, 0.025f);

                Matrix4f matrix = pose.m_85850_().m_252922_();
                ItemStack stack = itemEntity.m_32055_();
                // Count, then the stack's display name, e.g. "3x " followed by the name.
                String text = stack.m_41613_() + "x " + stack.m_41786_().getString();
                // Falls back to white 0xFFFFFF when the colour value read from the stack is null.
                int color = stack.m_41791_().f_43022_.m_126665_() != null ? stack.m_41791_().f_43022_.m_126665_() : 0xFFFFFF;

                mc.f_91062_.m_271703_(text, -mc.f_91062_.m_92895_(text) / 2f, 0f, color, false, matrix, mc.m_91269_().m_110104_(), Font.DisplayMode.NORMAL, 0x88000000, 0xF000F0);

                if (stack.m_41720_().m_41472_()) {
                    // Prefers the Forge per-entity food lookup for the local player, and falls
                    // back to the item's own properties when that returns null.
                    FoodProperties food = stack.getFoodProperties(mc.f_91074_);
                    if (food == null) food = stack.m_41720_().m_41473_();
                    if (food != null) {
                        // udek is half of m_38744_(), e.g. 5 gives 2.5; saturation multiplies
                        // m_38745_() by m_38744_() and 2, e.g. 0.6 and 5 give 6.0.
                        float udek = food.m_38744_() / 2f;
                        float saturation = food.m_38745_() * food.m_38744_() * 2f;
                        String foodText = "[ +" + String.format("%.1f", udek) + (isPolish() ? " Udek" : " Shanks") + " | +" + String.format("%.1f", saturation) + (isPolish() ? " Nasycenie" : " Saturation") + " ]";
                        // Drawn 12 units below the name line with the same matrix.
                        mc.f_91062_.m_271703_(foodText, -mc.f_91062_.m_92895_(foodText) / 2f, 12f, 0x55FF55, false, matrix, mc.m_91269_().m_110104_(), Font.DisplayMode.NORMAL, 0x88000000, 0xF000F0);
                    }
                }
                pose.m_85849_();
            }

            // The player field itself gets no bracket; Enemy instances are drawn red and all
            // others green.
            if (entity instanceof LivingEntity && entity != mc.f_91074_ && CustomizationGui.entityEsp) {
                if (entity.m_20270_(mc.f_91074_) > 20) continue;
                pose.m_85836_();
                // Anchors at m_20186_() plus half of m_20206_(), centring the bracket vertically
                // on the entity.
                pose.m_85837_(entity.m_20185_() - camPos.f_82479_, entity.m_20186_() + entity.m_20206_() / 2.0 - camPos.f_82480_, entity.m_20189_() - camPos.f_82481_);
                pose.m_252781_(camera.m_253121_());

                // Scale grows with m_20206_() so taller entities get a larger bracket, e.g. 1.8
                // gives 0.09.
                float espScale = 0.05f * entity.m_20206_();
                pose.m_85841_(-espScale, -espScale, espScale);

                Matrix4f matrix = pose.m_85850_().m_252922_();
                int espColor = (entity instanceof Enemy) ? 0xFFFF3333 : 0xFF33FF33;
                mc.f_91062_.m_271703_("[     ]", -mc.f_91062_.m_92895_("[     ]") / 2f, -4f, espColor, false, matrix, mc.m_91269_().m_110104_(), Font.DisplayMode.SEE_THROUGH, 0, 0xF000F0);
                pose.m_85849_();
            }
        }

        HitResult hit = mc.f_91077_;
        // Only a BLOCK hit makes the BlockHitResult cast below valid.
        if (hit != null && hit.m_6662_() == HitResult.Type.BLOCK && CustomizationGui.cropScanner) {
            BlockPos bPos = ((BlockHitResult) hit).m_82425_();
            BlockState state = mc.f_91073_.m_8055_(bPos);

            if (state.m_60734_() instanceof CropBlock crop) {
                // Age stays 0 unless an IntegerProperty named age is found among the state's
                // properties.
                int maxAge = crop.m_7419_();
                int age = 0;
                for (Property<?> prop : state.m_61147_()) {
                    if (prop.m_61708_().equals("age") && prop instanceof IntegerProperty intProp) {
                        age = state.m_61143_(intProp);
                        break;
                    }
                }

                pose.m_85836_();
                pose.m_85837_(bPos.m_123341_() + 0.5 - camPos.f_82479_, bPos.m_123342_() + 1.0 - camPos.f_82480_, bPos.m_123343_() + 0.5 - camPos.f_82481_);
                pose.m_252781_(camera.m_253121_());
                pose.m_85841_(-0.035f, -0.035f, 0.035f);

                Matrix4f matrix = pose.m_85850_().m_252922_();

                // Only exact equality with maxAge counts as ready.
                if (age == maxAge) {
                    String ready = isPolish() ? "GOTOWE DO ZBIORU!" : "READY TO HARVEST!";
                    mc.f_91062_.m_271703_(ready, -mc.f_91062_.m_92895_(ready) / 2f, 0f, 0xFFFFFF00, false, matrix, mc.m_91269_().m_110104_(), Font.DisplayMode.NORMAL, 0xAA000000, 0xF000F0);
                } else {
                    BlockState soil = mc.f_91073_.m_8055_(bPos.m_7495_());
                    // Counts as watered only when the block below is a FarmBlock whose f_53243_
                    // value is above zero.
                    boolean hasWater = soil.m_60734_() instanceof FarmBlock && soil.m_61143_(FarmBlock.f_53243_) > 0;

                    int remainingStages = maxAge - age;
                    // A rough estimate of 4 minutes per stage when watered and 9 otherwise, e.g.
                    // age 3 of 7 watered gives 4 * 4 = 16.
                    int minutesPerStage = hasWater ? 4 : 9;
                    int estimatedMinutes = remainingStages * minutesPerStage;

                    // Dividing in float before truncating gives 42 for age 3 of 7 instead of 0.
                    int percent = (int) (((float) age / maxAge) * 100);
                    String info = isPolish() ? "Wzrost: " + percent + "% (~" + estimatedMinutes + "m)" : "Growth: " + percent + "% (~" + estimatedMinutes + "m)";

                    int color = hasWater ? 0xFF55FF55 : 0xFFFF8855;
                    mc.f_91062_.m_271703_(info, -mc.f_91062_.m_92895_(info) / 2f, 0f, color, false, matrix, mc.m_91269_().m_110104_(), Font.DisplayMode.NORMAL, 0xAA000000, 0xF000F0);
                }
                pose.m_85849_();
            }
        }
    }

    /**
     * Renders the target entity info panel overlaying current status details.
     */
    @SubscribeEvent
    public static void onRenderTargetHUD(RenderGuiOverlayEvent.Post event) {
        // Post fires after each overlay; matching only CHAT_PANEL draws the panel once per frame,
        // at that layer.
        if (!event.getOverlay().id().equals(VanillaGuiOverlay.CHAT_PANEL.id()) || !CustomizationGui.targetHud) return;

        Minecraft mc = Minecraft.m_91087_();
        Entity target = mc.f_91076_;

        // Needs a living target for which m_6084_() is true, and stops while the options flag
        // f_92062_ is set.
        if (!(target instanceof LivingEntity living) || !target.m_6084_() || mc.f_91066_.f_92062_) return;

        GuiGraphics graphics = event.getGuiGraphics();
        int screenWidth = mc.m_91268_().m_85445_();

        float realHealth = living.m_21223_();
        float maxHealth = living.m_21233_();
        // Entities absent from the cache fall back to their real health, so no trailing bar shows
        // for them.
        float displayHealth = displayHealthCache.getOrDefault(living, realHealth);
        int armor = living.m_21230_();

        // Both values are fractions of max health, e.g. 6 of 20 gives 0.3.
        float realHpPercent = realHealth / maxHealth;
        float displayHpPercent = displayHealth / maxHealth;

        int barWidth = 160;
        int barHeight = 8;
        // A 160-pixel bar centred horizontally, 40 pixels from the top.
        int x = (screenWidth - barWidth) / 2;
        int y = 40;

        // Draw order matters: padded black frame, dark track, pale eased bar, then the real bar on
        // top, so the pale part shows only where eased health exceeds real health.
        graphics.m_280509_(x - 2, y - 2, x + barWidth + 2, y + barHeight + 2, 0xAA000000);
        graphics.m_280509_(x, y, x + barWidth, y + barHeight, 0xFF1A1A1A);

        if (displayHpPercent > 0F) {
            graphics.m_280509_(x, y, x + (int) (barWidth * displayHpPercent), y + barHeight, 0xFFEEDDCC);
        }

        // Above 0.5 uses green, above 0.2 yellow, otherwise red; each darker shade is the
        // gradient's second colour, so 0.3 gets the yellow pair.
        int primaryColor = realHpPercent > 0.5f ? 0xFF00FF55 : (realHpPercent > 0.2f ? 0xFFFFDD00 : 0xFFFF2222);
        int darkerColor = realHpPercent > 0.5f ? 0xFF00AA22 : (realHpPercent > 0.2f ? 0xFFAA8800 : 0xFFAA0000);

        if (realHpPercent > 0F) {
            // Width truncates to whole pixels, e.g. 160 * 0.3 = 48.
            graphics.m_280024_(x, y, x + (int) (barWidth * realHpPercent), y + barHeight, primaryColor, darkerColor);
        }

        Component nameComp = living.m_7755_().m_6881_().m_130940_(ChatFormatting.BOLD);
        int nameWidth = mc.f_91062_.m_92852_(nameComp);
        // Name centred 12 pixels above the bar.
        graphics.m_280614_(mc.f_91062_, nameComp, (screenWidth - nameWidth) / 2, y - 12, 0xFFFFFF, true);

        PoseStack pose = graphics.m_280168_();
        pose.m_85836_();
        // Origin moves to screen centre just below the bar, so HP items use negative x to sit left
        // of centre and armour uses positive x.
        pose.m_252880_(screenWidth / 2f, y + barHeight + 4, 0);

        String hpText = String.format("%.1f / %.1f", realHealth, maxHealth);
        String armorText = String.valueOf(armor);

        int hpTextW = mc.f_91062_.m_92895_(hpText);

        // Blending is enabled before the icon blits so transparent parts of the sheet show the HUD
        // beneath.
        RenderSystem.enableBlend();
        // Icon spans -hpTextW-20 to -hpTextW-11; the text starts 3 pixels later and ends 8 pixels
        // left of centre.
        graphics.m_280218_(GUI_ICONS, -hpTextW - 20, 0, 52, 0, 9, 9);
        graphics.m_280056_(mc.f_91062_, hpText, -hpTextW - 8, 1, 0xFFFFFF, true);

        // Armour icon starts 10 pixels right of centre, with its number 3 pixels past the icon.
        graphics.m_280218_(GUI_ICONS, 10, 0, 34, 9, 9, 9);
        graphics.m_280056_(mc.f_91062_, armorText, 22, 1, 0xAAAAAA, true);

        // Popping removes the centre translation before later overlays draw.
        pose.m_85849_();
    }
}
