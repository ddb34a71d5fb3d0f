/*
 * Shows a short stack of "+N item" notices at the right edge of the screen when an item's summed
 * quantity in the player's inventory rises. At the end of each client tick, onClientTick animates
 * and ages the notices. It then compares per-item totals with inventoryCache, the previous tick's
 * snapshot. onRenderLootLog only reads the shared toasts list and draws it after the chat overlay.
 */
package net.telleria.betterindicators;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "better_indicators", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class LootLog {

    /**
     * Per-item totals from the last tick; an item missing from it counts as 0, so anything new is
     * reported in full.
     */
    private static final Map<Item, Integer> inventoryCache = new HashMap<>();
    /**
     * Newest notice at index 0; at most five entries, and each entry's index picks its row on
     * screen.
     */
    private static final List<LootToast> toasts = new ArrayList<>();

    private static class LootToast {
        ItemStack stack;
        int amount;
        int life = 80;
        /**
         * Offset added to the on-screen x: 150 starts the box pushed right, 0 shows it fully.
         */
        float slideX = 150.0f;

        LootToast(ItemStack stack, int amount) {
            this.stack = stack;
            this.amount = amount;
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        Iterator<LootToast> it = toasts.iterator();
        while (it.hasNext()) {
            LootToast t = it.next();

            // Moves 20% of the remaining distance per tick, e.g. 150, 120, 96, 76.8 on the way in;
            // from life 15 down the target is 150 again.
            if (t.life > 15) {
                t.slideX += (0 - t.slideX) * 0.2f;
            } else {
                t.slideX += (150 - t.slideX) * 0.2f;
            }

            t.life--;
            if (t.life <= 0) it.remove();
        }

        // While mc.f_91080_ is set, the snapshot is only refreshed and no notice is made, so
        // changes in that time never show as pickups.
        if (mc.f_91080_ != null) {
            updateCache(mc);
            return;
        }

        Map<Item, Integer> currentInv = new HashMap<>();
        for (int i = 0; i < mc.f_91074_.m_150109_().m_6643_(); i++) {
            ItemStack stack = mc.f_91074_.m_150109_().m_8020_(i);
            if (!stack.m_41619_()) {
                currentInv.put(stack.m_41720_(), currentInv.getOrDefault(stack.m_41720_(), 0) + stack.m_41613_());
            }
        }

        for (Map.Entry<Item, Integer> entry : currentInv.entrySet()) {
            Item item = entry.getKey();
            int currentCount = entry.getValue();
            int oldCount = inventoryCache.getOrDefault(item, 0);

            // Only increases are reported: 3 cached and 7 now gives pickedUp 4. An item whose
            // total reaches zero drops out of the snapshot, so taking it again shows the whole
            // amount.
            if (currentCount > oldCount) {
                int pickedUp = currentCount - oldCount;
                ItemStack displayStack = new ItemStack(item);

                boolean merged = false;
                for (LootToast t : toasts) {
                    // A notice for the same item that is not yet sliding out absorbs the amount
                    // and restarts its 80-tick life instead of adding a row.
                    if (t.stack.m_41720_() == item && t.life > 15) {
                        t.amount += pickedUp;
                        t.life = 80;
                        merged = true;
                        break;
                    }
                }

                if (!merged) {
                    toasts.add(0, new LootToast(displayStack, pickedUp));
                    if (toasts.size() > 5) {
                        toasts.remove(toasts.size() - 1);
                    }
                }
            }
        }

        inventoryCache.clear();
        inventoryCache.putAll(currentInv);
    }

    private static void updateCache(Minecraft mc) {
        inventoryCache.clear();
        for (int i = 0; i < mc.f_91074_.m_150109_().m_6643_(); i++) {
            ItemStack stack = mc.f_91074_.m_150109_().m_8020_(i);
            if (!stack.m_41619_()) {
                inventoryCache.put(stack.m_41720_(), inventoryCache.getOrDefault(stack.m_41720_(), 0) + stack.m_41613_());
            }
        }
    }

    @SubscribeEvent
    public static void onRenderLootLog(RenderGuiOverlayEvent.Post event) {
        if (!event.getOverlay().id().equals(VanillaGuiOverlay.CHAT_PANEL.id())) return;

        Minecraft mc = Minecraft.m_91087_();
        // Nothing is drawn with an empty list, with mc.f_91066_.f_92062_ set, or with
        // CustomizationGui.lootLog off.
        if (toasts.isEmpty() || mc.f_91066_.f_92062_ || !CustomizationGui.lootLog) return;

        GuiGraphics graphics = event.getGuiGraphics();
        int screenW = mc.m_91268_().m_85445_();
        int screenH = mc.m_91268_().m_85446_();

        int startY = (screenH / 2) - 50;

        for (int i = 0; i < toasts.size(); i++) {
            LootToast t = toasts.get(i);
            Component name = t.stack.m_41786_();
            String text = "+ " + t.amount + "  " + name.getString();

            int textW = mc.f_91062_.m_92895_(text);
            int boxW = textW + 30;

            // Right-aligns the box, then adds slideX. With screen width 480 and a 90-wide box,
            // slideX 0 gives x 390, while slideX 150 gives 540, which is skipped as off-screen.
            int x = (int)(screenW - boxW + t.slideX);
            // Rows are 26 apart with 22-tall boxes, leaving a 4-pixel gap, starting 50 above the
            // vertical centre.
            int y = startY + (i * 26);

            if (x > screenW) continue;

            PoseStack pose = graphics.m_280168_();
            pose.m_85836_();

            graphics.m_280024_(x, y, x + boxW + 5, y + 22, 0xAA000000, 0x22000000);
            graphics.m_280509_(x + 1, y + 1, x + boxW, y + 21, 0x66111111);
            graphics.m_280509_(x, y, x + 2, y + 22, 0xFFFFCC00);

            graphics.m_280480_(t.stack, x + 6, y + 3);
            graphics.m_280056_(mc.f_91062_, text, x + 26, y + 7, 0xDDDDDD, true);

            pose.m_85849_();
        }
    }
}
