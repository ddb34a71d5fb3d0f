package net.telleria.betterindicators;

import net.minecraftforge.fml.common.Mod;

/**
 * The mod's entry point. Forge registers the @Mod.EventBusSubscriber classes itself, so nothing is
 * registered here.
 */
@Mod("better_indicators")
public class BetterIndicators {
}
