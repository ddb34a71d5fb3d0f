package net.telleria.betterindicators;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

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
        mc.tick();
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

    static long count(List<String> log, String part) { return log.stream().filter(l -> l.contains(part)).count(); }

    static void ticks(int n) { for (int i = 0; i < n; i++) mc.tick(); }
}
