/*
 * Checks indicators drawn in the world: floating damage numbers, item holograms, entity markers,
 * the crop growth estimate and the target health panel. Before each test, spawn places a zombie
 * with 2 armour five blocks along z and runs one tick.
 */
package net.telleria.betterindicators;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.phys.EntityHitResult;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WorldIndicatorsTest extends GameTest {
    Monster zombie;

    @BeforeEach
    void spawn() {
        zombie = new Monster("Zombie", 1.95f);
        zombie.setPos(0, 64, 5);
        zombie.armor = 2;
        level.entities.add(zombie);
        // The tick runs before each test body, so the zombie is in the level for a tick before it
        // is hurt.
        mc.tick();
    }

    @Test
    void damageNumberFloatsForThirtyFiveTicks() {
        // A 5.5 hit is not drawn gold. The number lasts 35 ticks: it is seen after 1 + 33 ticks
        // and gone after the 35th.
        zombie.hurt(5.5f, player);
        mc.tick();
        List<String> frame = mc.frame();
        drawn(frame, "world text \"5.5\"");
        notDrawn(frame, "#ffffdd00");
        ticks(33);
        drawn(mc.frame(), "world text \"5.5\"");
        mc.tick();
        notDrawn(mc.frame(), "world text \"5.5\"");
    }

    @Test
    void smallHitIsGoldAndHealingShowsNothing() {
        // entityEsp is set directly, and GameTest turns it back on after the test. A 2-point hit
        // is drawn gold, and once it fades, raising health to 20 leaves no SEE_THROUGH line.
        CustomizationGui.entityEsp = false;
        zombie.hurt(2, player);
        mc.tick();
        drawn(mc.frame(), "world text \"2.0\"", "#ffffdd00");
        ticks(35);
        zombie.health = 20;
        mc.tick();
        notDrawn(mc.frame(), "SEE_THROUGH");
    }

    @Test
    void droppedItemsWithinTwentyGetHolograms() {
        // Bread at about 2.2 blocks and diamond at about 2.8 get holograms, while stone at 25 does
        // not. Bread adds its food line and diamond its own colour.
        level.entities.add(new ItemEntity(new ItemStack(Items.BREAD, 3)).setPos(1, 64, 2));
        level.entities.add(new ItemEntity(new ItemStack(Items.DIAMOND, 1)).setPos(-2, 64, 2));
        level.entities.add(new ItemEntity(new ItemStack(Items.STONE, 9)).setPos(25, 64, 0));
        List<String> frame = mc.frame();
        drawn(frame, "world text \"3x Bread\"");
        drawn(frame, "world text \"[ +2.5 Shanks | +6.0 Saturation ]\"");
        drawn(frame, "world text \"1x Diamond\"", "#0055ffff");
        notDrawn(frame, "Stone");
    }

    @Test
    void markersAreRedForEnemiesAndGreenOtherwise() {
        // The zombie marker is red and the cow's is green, two markers in all.
        level.entities.add(new LivingEntity("Cow", 1.4f).setPos(3, 64, 3));
        List<String> frame = mc.frame();
        assertEquals(2, count(frame, "world text \"[     ]\""));
        drawn(frame, "\"[     ]\"", "#ffff3333");
        drawn(frame, "\"[     ]\"", "#ff33ff33");
    }

    @Test
    void cropScannerEstimatesGrowth() {
        BlockPos soil = new BlockPos(2, 63, 0);
        // Farmland at value 7 under age-3 wheat gives 42%, 3 of 7 rounded down, and ~16m in green.
        // Plain farmland stretches this to ~36m in orange, and age 7 reads READY TO HARVEST!
        level.blocks.put(soil, Blocks.FARMLAND.defaultState().setValue(FarmBlock.f_53243_, 7));
        look(new BlockPos(2, 64, 0), Blocks.WHEAT.defaultState().setValue(CropBlock.AGE, 3));
        drawn(mc.frame(), "world text \"Growth: 42% (~16m)\"", "#ff55ff55");
        level.blocks.put(soil, Blocks.FARMLAND.defaultState());
        drawn(mc.frame(), "world text \"Growth: 42% (~36m)\"", "#ffff8855");
        look(new BlockPos(2, 64, 0), Blocks.WHEAT.defaultState().setValue(CropBlock.AGE, 7));
        drawn(mc.frame(), "world text \"READY TO HARVEST!\"");
    }

    @Test
    void targetHudShowsHealthWithLaggingTrail() {
        // At 10 of 20 health the panel shows the name, a backing bar from 240 to 392, a gold fill
        // to 320, the health text and the armour value 2.
        zombie.hurt(10, player);
        mc.tick();
        mc.pick(new EntityHitResult(zombie));
        List<String> frame = mc.frame();
        drawn(frame, "text \"Zombie\" at 302,28");
        drawn(frame, "fill 240,40 to 392,48 #ffeeddcc");
        drawn(frame, "gradient 240,40 to 320,48 #ffffdd00");
        drawn(frame, "text \"10.0 / 20.0\" at 246,53");
        drawn(frame, "text \"2\" at 342,53");
    }
}
