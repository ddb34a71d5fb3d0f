/*
 * Holds one static on/off flag per HUD feature and adds a pause-menu button that opens a settings
 * grid for them. onPauseMenuInit runs after a pause screen builds its widgets, frees a row at the
 * button labelled Mods and inserts the new button, whose press opens FeatherMenuScreen with the
 * pause screen as its return target. FeatherMenuScreen wraps each flag in a ModModule whose
 * lambdas read and write the static field directly, so a click in the grid changes the value
 * IndicatorHUD checks on its next render. Drawing and click testing each recompute the same card
 * layout from identical constants.
 */
package net.telleria.betterindicators;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "better_indicators", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CustomizationGui {

    /**
     * Every flag starts true; they are public static so IndicatorHUD's render handlers read them
     * every frame and the settings screen's lambdas assign them.
     */
    public static boolean targetHud = true;
    public static boolean damage3D = true;
    public static boolean itemHolograms = true;
    public static boolean entityEsp = true;
    public static boolean compassHud = true;
    public static boolean miniHud = true;
    public static boolean blockOverlay = true;
    public static boolean lootLog = true;
    public static boolean actionBars = true;
    public static boolean playerHud = true;
    public static boolean statusEffects = true;
    public static boolean smartCrosshair = true;
    public static boolean bloodScreen = true;
    public static boolean pingSystem = true;
    public static boolean cropScanner = true;

    @SubscribeEvent
    public static void onPauseMenuInit(ScreenEvent.Init.Post event) {
        // Only the pause menu is changed; init events for every other screen pass through
        // untouched.
        if (event.getScreen() instanceof PauseScreen) {
            Screen screen = event.getScreen();

            // Fallback row used when no Mods button exists; in that case nothing is shifted and
            // the new button is simply added at this position.
            int targetY = screen.f_96544_ / 4 + 72 + 12;
            boolean foundMods = false;

            for (GuiEventListener listener : event.getListenersList()) {
                // A substring test on the rendered label, so the first button whose text contains
                // Mods wins, and a label without that word leaves foundMods false.
                if (listener instanceof Button btn && btn.m_6035_().getString().contains("Mods")) {
                    targetY = btn.m_252907_();
                    foundMods = true;
                    break;
                }
            }

            if (foundMods) {
                for (GuiEventListener listener : event.getListenersList()) {
                    // Uses >= so the Mods button itself moves down as well, freeing its old row
                    // for the new button; each shifted button drops 24, room for the 20 passed as
                    // the new button's last size argument plus a gap of 4.
                    if (listener instanceof Button btn && btn.m_252907_() >= targetY) {
                        btn.m_253211_(btn.m_252907_() + 24);
                    }
                }
            }

            // 102 is half of the 204 passed to the builder below, so the button is centred on the
            // half-way point.
            int x = screen.f_96543_ / 2 - 102;
            Button featherBtn = Button.m_253074_(Component.m_237113_("⚙ Client Settings"), button -> {
                // The pause screen is handed over so Escape in the settings screen can return to
                // it.
                Minecraft.m_91087_().m_91152_(new FeatherMenuScreen(screen));
            }).m_252987_(x, targetY, 204, 20).m_253136_();

            event.addListener(featherBtn);
        }
    }

    public static class FeatherMenuScreen extends Screen {
        private final Screen previousScreen;
        /**
         * Insertion order fixes each card's slot: index i goes to row i / 5, column i % 5.
         */
        private final List<ModModule> modules = new ArrayList<>();

        public FeatherMenuScreen(Screen previous) {
            super(Component.m_237113_("Client Settings"));
            this.previousScreen = previous;

            // Each entry pairs a label and icon with a getter and setter lambda bound to one
            // static flag; 15 entries over 5 columns give 3 rows.
            modules.add(new ModModule("Target HUD", new ItemStack(Items.f_42681_), () -> targetHud, v -> targetHud = v));
            modules.add(new ModModule("3D Damage", new ItemStack(Items.f_42383_), () -> damage3D, v -> damage3D = v));
            modules.add(new ModModule("Item Holograms", new ItemStack(Items.f_42415_), () -> itemHolograms, v -> itemHolograms = v));
            modules.add(new ModModule("Entity ESP", new ItemStack(Items.f_42545_), () -> entityEsp, v -> entityEsp = v));
            modules.add(new ModModule("Compass", new ItemStack(Items.f_42522_), () -> compassHud, v -> compassHud = v));
            modules.add(new ModModule("Mini HUD", new ItemStack(Items.f_42524_), () -> miniHud, v -> miniHud = v));
            modules.add(new ModModule("Block Info", new ItemStack(Items.f_42329_), () -> blockOverlay, v -> blockOverlay = v));
            modules.add(new ModModule("Loot Log", new ItemStack(Items.f_42009_), () -> lootLog, v -> lootLog = v));
            modules.add(new ModModule("Action Bars", new ItemStack(Items.f_42411_), () -> actionBars, v -> actionBars = v));
            modules.add(new ModModule("Player HUD", new ItemStack(Items.f_42436_), () -> playerHud, v -> playerHud = v));
            modules.add(new ModModule("Status Effects", new ItemStack(Items.f_42589_), () -> statusEffects, v -> statusEffects = v));
            modules.add(new ModModule("Smart Crosshair", new ItemStack(Items.f_42717_), () -> smartCrosshair, v -> smartCrosshair = v));
            modules.add(new ModModule("Blood Screen", new ItemStack(Items.f_42451_), () -> bloodScreen, v -> bloodScreen = v));
            modules.add(new ModModule("Ping System", new ItemStack(Items.f_42065_), () -> pingSystem, v -> pingSystem = v));
            modules.add(new ModModule("Crop Scanner", new ItemStack(Items.f_42405_), () -> cropScanner, v -> cropScanner = v));
        }

        @Override
        public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
            // Background first, then window and cards, then super last so any child widgets paint
            // above the panels.
            this.m_280273_(graphics);

            int windowW = 540;
            int windowH = 340;
            // The 540 by 340 window is centred; these constants are repeated in m_6375_ and must
            // change together, or clicks will miss the drawn buttons.
            int x = (this.f_96543_ - windowW) / 2;
            int y = (this.f_96544_ - windowH) / 2;
            int bgColor = 0xFF141414;
            int headerColor = 0xFF1C1C1C;

            graphics.m_280509_(x, y, x + windowW, y + windowH, bgColor);
            graphics.m_280509_(x, y, x + windowW, y + 35, headerColor);
            graphics.m_280056_(this.f_96547_, "◆ CLIENT SETTINGS", x + 15, y + 13, -1, true);

            int cols = 5; 
            int padding = 8;
            int cardW = 96;   
            int cardH = 85;

            for (int i = 0; i < modules.size(); i++) {
                ModModule mod = modules.get(i);
                int row = i / cols;
                int col = i % cols;

                // Cards step 104 across (96 plus 8 padding) and 93 down; for i = 7 that is row 1,
                // column 2, giving cardX = x + 216 and cardY = y + 138. The rightmost card ends at
                // x + 520 and the third row at y + 316, inside the window.
                int cardX = x + padding + col * (cardW + padding);
                int cardY = y + 45 + row * (cardH + padding);

                graphics.m_280509_(cardX, cardY, cardX + cardW, cardY + cardH, 0xFF1E1E1E);

                PoseStack pose = graphics.m_280168_();
                pose.m_85836_();
                // Translating to the card centre before scaling lets the name be drawn at -nameW /
                // 2 in scaled space, so it stays centred whatever the scale.
                pose.m_252880_(cardX + cardW / 2f, cardY + 8, 0);
                pose.m_85841_(0.85f, 0.85f, 1.0f); 
                int nameW = this.f_96547_.m_92895_(mod.name);
                graphics.m_280056_(this.f_96547_, mod.name, -nameW / 2, 0, 0xFFDDDDDD, false);
                pose.m_85849_();

                pose.m_85836_();
                // A 16-pixel item becomes 24 pixels at scale 1.5, so the -12 shift centres it on
                // the card.
                pose.m_252880_(cardX + cardW / 2f - 12, cardY + 22, 0);
                pose.m_85841_(1.5f, 1.5f, 1.0f);
                graphics.m_280480_(mod.icon, 0, 0);
                pose.m_85849_();

                boolean enabled = mod.getState();
                // The toggle strip spans cardX + 8 to cardX + 88 and cardY + 63 to cardY + 79; the
                // hover test below uses exactly that rectangle.
                int btnY = cardY + cardH - 22;
                int btnH = 16;
                int btnColor = enabled ? 0xFF228B22 : 0xFF333333;
                String btnText = enabled ? "Enabled" : "Disabled";
                int textColor = enabled ? 0xFFFFFFFF : 0xFFAAAAAA;

                if (mouseX >= cardX + 8 && mouseX <= cardX + cardW - 8 && mouseY >= btnY && mouseY <= btnY + btnH) {
                    btnColor = enabled ? 0xFF2EAA2E : 0xFF444444;
                }

                graphics.m_280509_(cardX + 8, btnY, cardX + cardW - 8, btnY + btnH, btnColor);
                
                pose.m_85836_();
                pose.m_252880_(cardX + cardW / 2f, btnY + 4, 0);
                pose.m_85841_(0.9f, 0.9f, 1.0f);
                int btnTextW = this.f_96547_.m_92895_(btnText);
                graphics.m_280056_(this.f_96547_, btnText, -btnTextW / 2, 0, textColor, false);
                pose.m_85849_();
            }

            super.m_88315_(graphics, mouseX, mouseY, partialTicks);
        }

        @Override
        public boolean m_6375_(double mouseX, double mouseY, int button) {
            // Only button 0 toggles; other buttons go straight to the parent handler.
            if (button == 0) {
                int windowW = 540;
                int windowH = 340;
                int x = (this.f_96543_ - windowW) / 2;
                int y = (this.f_96544_ - windowH) / 2;

                int cols = 5;
                int padding = 8;
                int cardW = 96;
                int cardH = 85;

                for (int i = 0; i < modules.size(); i++) {
                    ModModule mod = modules.get(i);
                    int row = i / cols;
                    int col = i % cols;
                    int cardX = x + padding + col * (cardW + padding);
                    int cardY = y + 45 + row * (cardH + padding);
                    int btnY = cardY + cardH - 22;

                    // Same rectangle as the drawn strip, with 16 written inline for btnH;
                    // returning on the first hit means one click flips at most one flag.
                    if (mouseX >= cardX + 8 && mouseX <= cardX + cardW - 8 && mouseY >= btnY && mouseY <= btnY + 16) {
                        mod.toggle();
                        return true;
                    }
                }
            }
            return super.m_6375_(mouseX, mouseY, button);
        }

        @Override
        public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
            // Escape returns to the screen passed in, instead of the parent's default handling.
            if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
                this.f_96541_.m_91152_(previousScreen);
                return true;
            }
            return super.m_7933_(keyCode, scanCode, modifiers);
        }

        /**
         * Keeps no state of its own: getState and toggle go through the lambdas, so the static
         * field is the single source of truth and a change made elsewhere shows on the next frame.
         */
        private static class ModModule {
            String name;
            ItemStack icon;
            Supplier<Boolean> getter;
            Consumer<Boolean> setter;

            ModModule(String name, ItemStack icon, Supplier<Boolean> getter, Consumer<Boolean> setter) {
                this.name = name;
                this.icon = icon;
                this.getter = getter;
                this.setter = setter;
            }

            boolean getState() { return getter.get(); }
            /**
             * Reads the current value and writes its negation in one step.
             */
            void toggle() { setter.accept(!getter.get()); }
        }
    }
}
