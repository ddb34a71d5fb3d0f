/*
 * Draws a panel for the targeted block near the top centre of the screen, once per frame after the
 * chat panel overlay, when blockOverlay is on. The panel shows the block's item icon and name,
 * using the block's own name when it has no item form. Any position with a block entity gets a
 * taller panel, a gold accent and a container line. Crop blocks get no panel.
 */
package net.telleria.betterindicators;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "better_indicators", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BlockOverlayHud {

    @SubscribeEvent
    public static void onRenderBlockInfo(RenderGuiOverlayEvent.Post event) {
        // Drawing after the chat panel's Post event layers the panel above that overlay.
        if (!event.getOverlay().id().equals(VanillaGuiOverlay.CHAT_PANEL.id())) return;

        if (!CustomizationGui.blockOverlay) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91066_.f_92062_ || mc.f_91073_ == null || mc.f_91074_ == null) return;

        HitResult hit = mc.f_91077_;
        if (hit == null || hit.m_6662_() != HitResult.Type.BLOCK) return;

        BlockPos pos = ((BlockHitResult) hit).m_82425_();
        BlockState state = mc.f_91073_.m_8055_(pos);
        Block block = state.m_60734_();

        if (block instanceof CropBlock) return;

        ItemStack blockItem = new ItemStack(block.m_5456_());
        // An empty stack from m_5456_ means there is no item form, so the name comes from the
        // block itself.
        String blockName = blockItem.m_41619_() ? block.m_49954_().getString() : blockItem.m_41786_().getString();

        BlockEntity be = mc.f_91073_.m_7702_(pos);
        // Any block entity at the position counts as a container, which picks the 34-pixel height
        // and the gold accent.
        boolean isContainer = (be != null);

        GuiGraphics graphics = event.getGuiGraphics();
        int screenW = mc.m_91268_().m_85445_();

        // The width is at least 130, or the name width plus 40 to fit the 28-pixel inset for the
        // icon; y is fixed at 35.
        int boxW = Math.max(130, mc.f_91062_.m_92895_(blockName) + 40);
        int boxH = isContainer ? 34 : 22;
        int x = (screenW - boxW) / 2;
        int y = 15 + 15 + 5;

        // A one-pixel gradient border goes behind the dark panel, then a 2-pixel accent strip goes
        // on its left edge.
        graphics.m_280024_(x - 1, y - 1, x + boxW + 1, y + boxH + 1, 0x55FFFFFF, 0x22FFFFFF);
        graphics.m_280509_(x, y, x + boxW, y + boxH, 0xDD111111);

        int accentColor = isContainer ? 0xFFFFCC00 : 0xFF00AAFF;
        graphics.m_280509_(x, y, x + 2, y + boxH, accentColor);

        if (!blockItem.m_41619_()) {
            graphics.m_280480_(blockItem, x + 6, y + 3);
        }

        graphics.m_280614_(mc.f_91062_, Component.m_237113_(blockName), x + 28, y + 7, 0xFFFFFF, true);

        if (isContainer) {
            boolean isPolish = mc.f_91066_.f_92075_.equals("pl_pl");
            String warning = isPolish ? "[\ud83d\udd12 Pojemnik]" : "[\ud83d\udd12 Container]";
            graphics.m_280056_(mc.f_91062_, warning, x + 28, y + 18, 0xFFAAAAAA, true);
        }
    }
}
