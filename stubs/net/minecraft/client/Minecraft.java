// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.client;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.resources.MobEffectTextureManager;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** The client, and the host's game loop: ticks, frames, screens, tooltips and logins post Forge's events. */
public class Minecraft {
    private static Minecraft instance;
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public final File f_91069_;
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public HitResult f_91077_;
    public Entity f_91076_;
    public Screen f_91080_;
    public boolean paused;
    private final Window window = new Window();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final MobEffectTextureManager mobEffectTextures = new MobEffectTextureManager();
    private ClientPacketListener connection;
    private int fps, framesThisSecond;
    private long secondStart = System.currentTimeMillis();

    public Minecraft(File gameDirectory) {
        f_91069_ = gameDirectory;
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }

    public Window m_91268_() { return window; }

    public RenderBuffers m_91269_() { return renderBuffers; }

    public MobEffectTextureManager m_91306_() { return mobEffectTextures; }

    public ClientPacketListener m_91403_() { return connection; }

    public boolean m_91104_() { return paused; }

    /** Frames drawn in the last whole second. */
    public int m_260875_() { return fps; }

    /** Opens a screen (null closes it): the screen is made for this window, then Forge's Init.Post. */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen == null) return;
        screen.init(this, window.m_85445_(), window.m_85446_());
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(screen));
    }

    /** The player logs into the level: the server posts its login event, the client gets a connection. */
    public void join(ClientLevel level, LocalPlayer player, int latency) {
        f_91073_ = level;
        f_91074_ = player;
        level.entities.add(player);
        connection = new ClientPacketListener();
        PlayerInfo info = new PlayerInfo();
        info.latency = latency;
        connection.players.put(player.m_20148_(), info);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** The crosshair target: a block or entity hit, or null for none. */
    public void pick(HitResult hit) {
        f_91077_ = hit;
        f_91076_ = hit instanceof EntityHitResult e ? e.entity : null;
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** Draws one frame: the level, the overlays in order, then the open screen; returns its draw log. */
    public List<String> frame() {
        GuiGraphics.LOG.clear();
        GuiGraphics graphics = new GuiGraphics();
        if (f_91073_ != null && f_91074_ != null) {
            Camera camera = new Camera(new Vec3(f_91074_.m_20185_(), f_91074_.m_20186_() + f_91074_.m_20206_() * 0.85, f_91074_.m_20189_()), f_91074_.m_146908_());
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_PARTICLES, camera, new PoseStack()));
            for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
                if (MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(overlay, graphics))) continue;
                GuiGraphics.LOG.add("overlay " + overlay.id());
                MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(overlay, graphics));
            }
        }
        if (f_91080_ != null) {
            f_91080_.m_88315_(graphics, 0, 0, 0);
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(f_91080_, graphics));
        }
        framesThisSecond++;
        if (System.currentTimeMillis() - secondStart >= 1000) {
            fps = framesThisSecond;
            framesThisSecond = 0;
            secondStart = System.currentTimeMillis();
        }
        return new ArrayList<>(GuiGraphics.LOG);
    }

    /** An item's tooltip: its name, then what Forge's tooltip event adds. */
    public List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>(List.of(stack.m_41786_()));
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, f_91074_, lines));
        return lines.stream().map(Component::getString).toList();
    }
}
