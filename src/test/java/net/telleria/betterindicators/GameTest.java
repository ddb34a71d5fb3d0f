package net.telleria.betterindicators;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

/** Each test class runs in a JVM of its own: the stand-in client loads the mod once, each test gets a new world. */
abstract class GameTest {
    @TempDir static Path gameDir;
    static Minecraft mc;
    static List<Object> mods;
    ClientLevel level;
    LocalPlayer player;

    @BeforeAll
    static void boot() throws Exception {
        mc = new Minecraft(gameDir.toFile());
        mods = ModLoader.load(Dist.CLIENT);
    }

    @BeforeEach
    void join() {
        level = new ClientLevel();
        player = new LocalPlayer("Steve");
        player.setPos(0, 64, 0);
        mc.m_91152_(null);
        mc.pick(null);
        mc.join(level, player, 20);
        Collections.fill(player.m_150109_().items, ItemStack.f_41583_);
        // lets what earlier tests left (hit marker, XP floats, damage numbers, toasts) run out
        ticks(81);
    }

    @AfterEach
    void restore() throws IllegalAccessException {
        for (Field f : CustomizationGui.class.getFields()) if (f.getType() == boolean.class) f.setBoolean(null, true);
        mc.f_91066_.f_92075_ = "en_us";
        mc.f_91066_.f_92096_.down = false;
        mc.m_91268_().keysDown.clear();
    }

    void look(BlockPos pos, BlockState state) {
        level.blocks.put(pos, state);
        mc.pick(new BlockHitResult(new Vec3(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5), pos));
    }

    /** Flips a Client Settings card the way a player does: pause menu, its button, the card, Escape. */
    static void toggle(int card) {
        mc.m_91152_(new PauseScreen(true));
        mc.f_91080_.m_6375_(320, 175, 0);
        mc.f_91080_.m_6375_(58 + card % 5 * 104 + 48, 10 + 45 + card / 5 * 93 + 63 + 8, 0);
        mc.f_91080_.m_7933_(GLFW.GLFW_KEY_ESCAPE, 0, 0);
        mc.m_91152_(null);
    }

    /** A line holds all the parts. */
    static void drawn(List<String> log, String... parts) { assertTrue(count(log, parts) > 0, List.of(parts) + " not in " + log); }

    static void notDrawn(List<String> log, String... parts) { assertEquals(0, count(log, parts), List.of(parts) + " in " + log); }

    static long count(List<String> log, String... parts) { return log.stream().filter(l -> List.of(parts).stream().allMatch(l::contains)).count(); }

    static void ticks(int n) { for (int i = 0; i < n; i++) mc.tick(); }
}
