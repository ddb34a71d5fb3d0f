/*
 * Lets the player mark the point they aim at on a block by holding left Alt, then draws each mark
 * as a floating distance label in the world. The tick handler polls the key, adds markers to the
 * shared pings list and expires them. The render handler only reads that list at the
 * AFTER_PARTICLES stage.
 */
package net.telleria.betterindicators;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "better_indicators", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PingSystem {

    private static final List<PingMarker> pings = new ArrayList<>();
    private static int cooldown = 0;

    private static class PingMarker {
        Vec3 pos;
        /**
         * Lifetime in ticks; the tick handler removes the marker once this reaches 0.
         */
        int life = 300;
        PingMarker(Vec3 pos) { this.pos = pos; }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        if (cooldown > 0) cooldown--;

        // Klawisz: lewy Alt (GLFW_KEY_LEFT_ALT => 342)
        long window = mc.m_91268_().m_85439_();
        // The key is polled every tick, so the 20-tick cooldown is what stops a held key from
        // adding a marker each tick.
        if (InputConstants.m_84830_(window, GLFW.GLFW_KEY_LEFT_ALT) && cooldown == 0 && CustomizationGui.pingSystem) {
            HitResult hit = mc.f_91077_;
            // Only block hits create a marker; misses and entity hits do nothing.
            if (hit != null && hit.m_6662_() == HitResult.Type.BLOCK) {
                // Dokładny punkt trafienia na bloku
                Vec3 hitPos = hit.m_82450_();
                pings.add(new PingMarker(hitPos));
                cooldown = 20;

                mc.f_91074_.m_5661_(Component.m_237113_("§eWskazano lokalizacje!"), true);
            }
        }

        // Ageing runs even while CustomizationGui.pingSystem is off, so hidden markers still
        // expire.
        Iterator<PingMarker> it = pings.iterator();
        while (it.hasNext()) {
            PingMarker ping = it.next();
            ping.life--;
            if (ping.life <= 0) it.remove();
        }
    }

    @SubscribeEvent
    public static void onRenderPings(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES || !CustomizationGui.pingSystem) return;

        Minecraft mc = Minecraft.m_91087_();
        Camera camera = event.getCamera();
        Vec3 camPos = camera.m_90583_();

        PoseStack pose = event.getPoseStack();

        for (PingMarker ping : pings) {
            double dist = camPos.m_82554_(ping.pos);
            // The distance is truncated to a whole number for the label.
            String text = "▼ " + (int)dist + "m";

            pose.m_85836_();

            // Translacja w przestrzeni świata
            pose.m_85837_(ping.pos.f_82479_ - camPos.f_82479_, (ping.pos.f_82480_ + 1.5) - camPos.f_82480_, ping.pos.f_82481_ - camPos.f_82481_);

            // Obrót zgodny z kamerą
            pose.m_252781_(camera.m_253121_());

            // The label grows with distance so it stays readable: 10 gives 0.04, and from 65
            // onward it is held at 0.15.
            float scale = (float)(0.02f + dist * 0.002f);
            if(scale > 0.15f) scale = 0.15f;

            // Ujemna skala w X i Y odwraca napis w stronę kamery
            pose.m_85841_(-scale, -scale, scale);

            Matrix4f matrix = pose.m_85850_().m_252922_();

            // Pomarańczowy kolor wypełnienia napisu
            mc.f_91062_.m_271703_(text, -mc.f_91062_.m_92895_(text) / 2.0f, 0, 0xFFFFCC00, true, matrix, mc.m_91269_().m_110104_(), Font.DisplayMode.SEE_THROUGH, 0, 15728880);

            pose.m_85849_();
        }
    }
}
