/*
 * Drives the client through GameTest and checks the crosshair icon and dot, the draw spread, the
 * hit marker, the sneaking label, the mining bar, the XP float and the low-health vignette. Each
 * test places a block or monster, points the pick at it or changes player state, and then renders
 * a frame with mc.frame(). It matches lines of the returned draw log with drawn and notDrawn.
 * Positions are GUI pixels of the 640 x 360 window, so 320,180 is the centre. mc.tick and ticks(n)
 * advance the timed effects.
 */
package net.telleria.betterindicators;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.EntityHitResult;

import org.junit.jupiter.api.Test;

class ActionIndicatorsTest extends GameTest {
    /**
     * Three blocks along x from the player, whom join places at 0,64,0.
     */
    static final BlockPos AHEAD = new BlockPos(3, 64, 0);

    /**
     * Adds a monster 1.95 tall at the player's height; it stays in the level for the rest of the
     * test unless it is removed.
     */
    Monster zombieAt(double x, double z) {
        Monster zombie = new Monster("Zombie", 1.95f);
        zombie.setPos(x, 64, z);
        level.entities.add(zombie);
        return zombie;
    }

    @Test
    void crosshairShowsWhatIsTargeted() {
        // A stone block in the pick draws the Pickaxe icon, and the vanilla crosshair overlay is
        // not drawn.
        look(AHEAD, Blocks.STONE.defaultState());
        List<String> frame = mc.frame();
        drawn(frame, "item Pickaxe");
        notDrawn(frame, "overlay minecraft:crosshair");
        // An entity hit swaps the icon to Sword and draws the one-pixel centre dot in red.
        mc.pick(new EntityHitResult(zombieAt(0, 5)));
        frame = mc.frame();
        drawn(frame, "fill 320,180 to 321,181 #ffff3333");
        drawn(frame, "item Sword");
        // With no pick the dot is drawn white.
        mc.pick(null);
        drawn(mc.frame(), "fill 320,180 to 321,181 #ffffffff");
    }

    @Test
    void firstToolTagWinsTheIcon() {
        // The block carries both tags, but only the Axe icon is drawn, so one icon is chosen
        // rather than one per tag.
        look(AHEAD, new Block("log_ore", "Log Ore", 2, BlockTags.f_144281_, BlockTags.f_144280_).defaultState());
        List<String> frame = mc.frame();
        drawn(frame, "item Axe");
        notDrawn(frame, "item Hoe");
    }

    @Test
    void bowSpreadNarrowsAndTurnsGreenAtFullDraw() {
        player.useItem = new ItemStack(Items.f_42411_);
        // The remaining use count sits 10 below 72000 here and 25 below it next. Between the two,
        // the left bar moves from x 306 to 311, toward the centre, and turns from white to green.
        player.useItemRemaining = 72000 - 10;
        drawn(mc.frame(), "fill 306,179 to 310,181 #ffffffff");
        player.useItemRemaining = 72000 - 25;
        drawn(mc.frame(), "fill 311,179 to 315,181 #ff00ff00");
    }

    @Test
    void hitMarkerPointsAtTheAttacker() {
        // The attacker stands 5 along z, and the marker is a horizontal gradient above the centre,
        // x 295 to 345 and y 115 to 125.
        player.hurt(4, zombieAt(0, 5));
        mc.tick();
        drawn(mc.frame(), "gradient 295,115 to 345,125 #00ff0000 #f9ff0000");
    }

    @Test
    void hitMarkerFallsBackToNearestEnemyThenBelowAndSkipsAFatalHit() {
        Monster zombie = zombieAt(-5, 0);
        // With no attacker given, the marker points at the nearest monster, here at x -5. It is
        // drawn as a vertical band right of the centre, x 375 to 385.
        player.hurt(4, null);
        mc.tick();
        drawn(mc.frame(), "gradient 385,155 to 375,205");
        level.entities.remove(zombie);
        player.hurt(4, null);
        mc.tick();
        // With no monster left, the marker falls below the centre, at y 235 to 245.
        drawn(mc.frame(), "gradient 345,245 to 295,235");
        // Fifty-one ticks let the earlier marker run out, so the check only sees the 20-point hit,
        // which draws nothing in the marker colour.
        ticks(51);
        player.hurt(20, null);
        mc.tick();
        notDrawn(mc.frame(), "#00ff0000");
    }

    @Test
    void sneakingLabelFollowsTheLanguage() {
        player.crouching = true;
        List<String> frame = mc.frame();
        drawn(frame, "text \"[ - ]\"");
        drawn(frame, "text \"SNEAKING\"");
        // Changing the language code in the options relabels the state on the next frame; the
        // bracket glyph stays the same.
        mc.f_91066_.f_92075_ = "pl_pl";
        drawn(mc.frame(), "text \"SKRADANIE\"");
    }

    @Test
    void miningBarFillsWithHeldAttack() {
        look(AHEAD, Blocks.STONE.defaultState());
        mc.f_91066_.f_92096_.down = true;
        // Sixteen held ticks on stone give 33% and a bar from x 300 to 313; releasing the key
        // removes any percent text.
        ticks(16);
        List<String> frame = mc.frame();
        drawn(frame, "fill 300,192 to 313,196 #ff00aaff");
        drawn(frame, "text \"33%\"");
        mc.f_91066_.f_92096_.down = false;
        notDrawn(mc.frame(), "%\"");
    }

    @Test
    void unbreakableBlockHasNoMiningBar() {
        // Bedrock gets no bar even after the same 16 held ticks.
        look(AHEAD, Blocks.BEDROCK.defaultState());
        mc.f_91066_.f_92096_.down = true;
        ticks(16);
        notDrawn(mc.frame(), "%\"");
    }

    @Test
    void xpGainFloatsForSixtyTicks() {
        // The float reads the value on the tick, so 7 shows as +7 XP. Lowering it to 2 adds no
        // float of its own, since after 1 + 58 + 1 = 60 ticks no XP text is left at all.
        player.f_36079_ = 7;
        mc.tick();
        drawn(mc.frame(), "text \"+7 XP\"");
        player.f_36079_ = 2;
        ticks(58);
        drawn(mc.frame(), "text \"+7 XP\"");
        mc.tick();
        notDrawn(mc.frame(), "XP\"");
    }

    @Test
    void bloodScreenOnlyAtLowHealth() {
        // Health 7 draws no vignette. Health 3 blits it over the whole 640 x 360 screen with a red
        // shader colour.
        player.health = 7;
        notDrawn(mc.frame(), "vignette");
        player.health = 3;
        drawn(mc.frame(), "blit minecraft:textures/misc/vignette.png at 0,0 size 640x360 shader 1.00,0.00,0.00,");
    }
}
