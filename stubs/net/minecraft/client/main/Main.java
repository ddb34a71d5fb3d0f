// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.client.main;

import java.io.File;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoader;

import org.lwjgl.glfw.GLFW;

/** The client's start: loads the mods and plays one short session, printing what each frame draws. */
public class Main {
    /**
     * Runs one scripted session and then returns, whereas the game's main keeps its render loop
     * going until the player quits.
     */
    public static void main(String[] args) throws Exception {
        // The game reads its directory from a --gameDir option, but here the first argument is
        // taken as the path, with target/run as the default.
        Minecraft mc = new Minecraft(new File(args.length > 0 ? args[0] : "target/run"));
        System.out.println("loaded " + ModLoader.load(Dist.CLIENT) + ", subscribers " + MinecraftForge.EVENT_BUS.registered.size());
        mc.m_91152_(new TitleScreen());
        print("title screen", mc.frame());

        ClientLevel level = new ClientLevel();
        level.dayTime = 6000;
        BlockPos stone = new BlockPos(3, 64, 0), chest = new BlockPos(0, 64, 3);
        level.blocks.put(stone, Blocks.STONE.defaultState());
        level.blocks.put(chest, Blocks.CHEST.defaultState());
        level.blockEntities.put(chest, new BlockEntity(chest));
        Monster zombie = new Monster("Zombie", 1.95f);
        zombie.setPos(0, 64, 6);
        level.entities.add(zombie);
        level.entities.add(new ItemEntity(new ItemStack(Items.BREAD, 3)).setPos(1, 64, 2));
        LocalPlayer player = new LocalPlayer("Steve");
        player.setPos(0, 64, 0);
        mc.m_91152_(null);
        mc.join(level, player, 35);
        player.m_150109_().offhand.set(0, new ItemStack(Items.BREAD, 4));
        player.addEffect(new MobEffectInstance(MobEffects.SPEED, 1800, 1));

        mc.pick(new BlockHitResult(new Vec3(2.5, 64.5, 0.5), stone));
        mc.f_91066_.f_92096_.down = true;
        for (int i = 0; i < 20; i++) mc.tick();
        zombie.hurt(4, player);
        player.hurt(3, zombie);
        player.f_36079_ += 7;
        mc.tick();
        print("in the world, mining stone after a hit", mc.frame());

        mc.f_91066_.f_92096_.down = false;
        mc.m_91152_(new PauseScreen(true));
        print("pause menu", mc.frame());
        mc.f_91080_.m_6375_(mc.m_91268_().m_85445_() / 2.0, mc.m_91268_().m_85446_() / 4 + 90, 0);
        print("client settings", mc.frame());
        mc.f_91080_.m_7933_(GLFW.GLFW_KEY_ESCAPE, 0, 0);
        print("after Escape", mc.frame());
    }

    private static void print(String title, List<String> log) {
        System.out.println("== " + title + " ==");
        log.forEach(line -> System.out.println("  " + line));
    }
}
