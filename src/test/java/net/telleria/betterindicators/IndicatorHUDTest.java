/*
 * Covers the item and status HUD: food tooltips, the saturation bar with its meal preview,
 * durability bars for the hand and armour, the ammo count and the status-effect list. hold puts a
 * stack in inventory slot 0, which the frames show as the held item. Checks read tooltip lines
 * from mc.tooltip or draw-log lines from mc.frame.
 */
package net.telleria.betterindicators;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class IndicatorHUDTest extends GameTest {
    void hold(ItemStack stack) { player.m_150109_().items.set(0, stack); }

    /**
     * Applies m_41721_ to a new stack; with damage 100 the hand text reads 150 / 250, so the value
     * is taken off the item's maximum.
     */
    ItemStack damaged(Item item, int damage) {
        ItemStack stack = new ItemStack(item);
        stack.m_41721_(damage);
        return stack;
    }

    @Test
    void foodTooltipInEnglishAndPolish() {
        // A food item gets a blank line and two ✦ lines after its name, while a non-food stack
        // keeps only its name.
        assertEquals(List.of("Bread", "", "✦ Restores Shanks: +2.5", "✦ Saturation: +6.0"), mc.tooltip(new ItemStack(Items.BREAD)));
        assertEquals(List.of("Stone"), mc.tooltip(new ItemStack(Items.STONE)));
        mc.f_91066_.f_92075_ = "pl_pl";
        assertEquals(List.of("Bread", "", "✦ Przywraca Udek: +2.5", "✦ Nasycenie: +6.0"), mc.tooltip(new ItemStack(Items.BREAD)));
    }

    @Test
    void saturationBarAndMealPreview() {
        // With bread held, a gold saturation bar runs from x 391 to 411, with a lighter preview
        // segment from 367 to 391 on its left.
        hold(new ItemStack(Items.BREAD));
        List<String> frame = mc.frame();
        drawn(frame, "text \"SATURATION\"");
        drawn(frame, "gradient 391,307 to 411,312 #ffffcc00");
        drawn(frame, "gradient 367,307 to 391,312 #ccfff759");
        drawn(frame, "text \"+2.5 \"");
        drawn(frame, "text \"+6.0 \"");
        // Creative mode hides the bar.
        player.creative = true;
        notDrawn(mc.frame(), "SATURATION");
    }

    @Test
    void mealPreviewIsCappedByFoodLevelAndTwenty() {
        // An 8-food item at 2 food and no saturation gives a preview 40 px wide, from 371 to 411.
        // At 20 food and 15 saturation the preview shrinks to 21 px, from 330 to 351.
        hold(new ItemStack(new Item("steak", "Steak").food(new FoodProperties(8, 0.8f))));
        player.m_36324_().foodLevel = 2;
        player.m_36324_().saturationLevel = 0;
        drawn(mc.frame(), "gradient 371,307 to 411,312 #ccfff759");
        player.m_36324_().foodLevel = 20;
        player.m_36324_().saturationLevel = 15;
        drawn(mc.frame(), "gradient 330,307 to 351,312 #ccfff759");
    }

    @Test
    void durabilityOfHandAndArmour() {
        // With 150 of 250 left, or 60%, the bar is green and 39 px wide. The helmet in armour slot
        // 3 gets an icon at 7,306 with a green bar beside it.
        hold(damaged(Items.f_42385_, 100));
        player.m_150109_().armor.set(3, damaged(Items.IRON_HELMET, 0));
        List<String> frame = mc.frame();
        drawn(frame, "text \"150 / 250\"");
        drawn(frame, "fill 29,350 to 68,352 #ff00ff00");
        drawn(frame, "item Iron Helmet at 7,306");
        drawn(frame, "fill 24,306 to 25,322 #ff00ff00");
    }

    @Test
    void durabilityColourThresholds() {
        // Damage 125 leaves 50% and draws the bar yellow at 32 px; damage 200 leaves 20% and draws
        // it red at 11 px.
        hold(damaged(Items.f_42385_, 125));
        drawn(mc.frame(), "fill 29,350 to 61,352 #ffffff00");
        hold(damaged(Items.f_42385_, 200));
        drawn(mc.frame(), "fill 29,350 to 40,352 #ffff0000");
    }

    @Test
    void ammoCountsArrowsInEverySlot() {
        hold(new ItemStack(Items.f_42411_));
        Inventory inv = player.m_150109_();
        // Arrows in slots 5 and 9 are added, 8 + 4 = 12.
        inv.items.set(5, new ItemStack(Items.ARROW, 8));
        inv.items.set(9, new ItemStack(Items.ARROW, 4));
        drawn(mc.frame(), "text \"12\" at 597,340 #00ffffff");
        inv.items.set(9, ItemStack.f_41583_);
        // With 8 arrows the text is drawn red, and with one digit fewer it moves right by 6 px to
        // x 603.
        drawn(mc.frame(), "text \"8\" at 603,340 #ffff5555");
        inv.items.set(5, ItemStack.f_41583_);
        drawn(mc.frame(), "text \"Empty\"");
        mc.f_91066_.f_92075_ = "pl_pl";
        // With no arrows the text reads Empty, or Pusto under pl_pl, drawn at x 579 in grey.
        drawn(mc.frame(), "text \"Pusto\" at 579,340 #00888888");
    }

    @Test
    void statusEffectsReplaceTheVanillaIcons() {
        // Amplifier 1 reads as Speed 2. At 20 ticks per second, 1800 ticks read 1:30 and 45 ticks
        // read 0:02, which is 2.25 seconds rounded down. Rows are 26 px apart, at y 161 and 187.
        player.addEffect(new MobEffectInstance(MobEffects.SPEED, 1800, 1));
        player.addEffect(new MobEffectInstance(MobEffects.POISON, 45, 0));
        List<String> frame = mc.frame();
        drawn(frame, "text \"Speed 2   1:30\" at 31,161");
        drawn(frame, "text \"Poison   0:02\" at 31,187");
        drawn(frame, "sprite mob_effect/speed at 9,156");
        notDrawn(frame, "overlay minecraft:potion_icons");
    }
}
