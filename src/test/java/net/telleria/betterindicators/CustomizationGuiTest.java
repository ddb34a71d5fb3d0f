/*
 * Opens the pause menu with and without its mods button and checks where the Client Settings
 * button lands. Clicking that button opens a screen showing 15 Enabled cards, and Escape returns
 * to the pause menu. Each card listed in the second test is then flipped through GameTest.toggle
 * to check that its HUD part vanishes and comes back. The flags live in boolean fields of
 * CustomizationGui, and GameTest sets them back to true after every test.
 */
package net.telleria.betterindicators;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class CustomizationGuiTest extends GameTest {
    @Test
    void pauseMenuOpensClientSettingsAndEscapeReturns() {
        mc.m_91152_(new PauseScreen(true));
        List<String> frame = mc.frame();
        // With the mods button, the settings button sits at y 176, between Options at 152 and Mods
        // at 200.
        drawn(frame, "text \"⚙ Client Settings\" at 269,176");
        drawn(frame, "text \"Mods\" at 308,200");
        drawn(frame, "text \"Save and Quit to Title\" at 254,224");
        drawn(frame, "text \"Options...\" at 237,152");
        // A press at 320,175 lands on the settings button.
        mc.f_91080_.m_6375_(320, 175, 0);
        frame = mc.frame();
        drawn(frame, "text \"◆ CLIENT SETTINGS\"");
        assertEquals(15, count(frame, "text \"Enabled\""));
        // Escape goes back to a PauseScreen rather than to the game.
        mc.f_91080_.m_7933_(GLFW.GLFW_KEY_ESCAPE, 0, 0);
        assertInstanceOf(PauseScreen.class, mc.f_91080_);
    }

    @Test
    void withoutModsButtonTheSettingsButtonTakesTheFallbackRow() {
        mc.m_91152_(new PauseScreen(false));
        // Without the mods button, the settings button moves down to y 180.
        drawn(mc.frame(), "text \"⚙ Client Settings\" at 269,180");
    }

    @Test
    void eachSwitchTurnsItsFeatureOffAndOn() {
        // Sets up state so that every listed card has something to draw: low health, sneaking, a
        // targeted block, an effect, a pickup, and a ping from key 342 held for one tick. The 20
        // ticks after that let the pickup toast slide in.
        player.health = 3;
        player.crouching = true;
        look(new BlockPos(3, 64, 0), Blocks.STONE.defaultState());
        player.addEffect(new MobEffectInstance(MobEffects.SPEED, 1800, 0));
        player.m_150109_().m_36054_(new ItemStack(Items.STONE, 5));
        mc.m_91268_().keysDown.add(342);
        mc.tick();
        mc.m_91268_().keysDown.clear();
        ticks(20);
        // Map.of gives no fixed order, so each entry toggles its card twice and leaves it on,
        // which keeps the entries independent of each other.
        Map<Integer, String> shown = Map.of(4, "text \"S\" at 317,14", 5, "PING: 20ms", 7, "text \"+ 5  Stone\"", 10, "sprite mob_effect/speed",
                11, "item Pickaxe", 12, "vignette", 13, "world text \"▼");
        shown.forEach((card, mark) -> {
            drawn(mc.frame(), mark);
            toggle(card);
            notDrawn(mc.frame(), mark);
            toggle(card);
            drawn(mc.frame(), mark);
        });

        // With card 11 off, the vanilla crosshair returns and the centre dot goes, while the
        // sneaking label and the #00ff0000 line are still drawn.
        toggle(11);
        List<String> frame = mc.frame();
        drawn(frame, "overlay minecraft:crosshair");
        notDrawn(frame, "fill 320,180 to 321,181");
        drawn(frame, "text \"SNEAKING\"");
        drawn(frame, "#00ff0000");
        // Card 10 off brings back the vanilla potion icons.
        toggle(10);
        drawn(mc.frame(), "overlay minecraft:potion_icons");
        // With card 13 off, key 342 posts no action bar line.
        toggle(13);
        mc.m_91268_().keysDown.add(342);
        mc.tick();
        notDrawn(GuiGraphics.LOG, "action bar");
    }
}
