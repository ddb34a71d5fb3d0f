// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.tags.BlockTags;

/** Blocks for a small world. */
public class Blocks {
    public static final Block STONE = new Block("stone", "Stone", 1.5f, BlockTags.f_144282_);
    public static final Block LOG = new Block("log", "Log", 2.0f, BlockTags.f_144280_);
    public static final Block DIRT = new Block("dirt", "Dirt", 0.5f, BlockTags.f_144283_);
    public static final Block CHEST = new Block("chest", "Chest", 2.5f, BlockTags.f_144280_);
    public static final Block BEDROCK = new Block("bedrock", "Bedrock", -1);
    public static final Block FARMLAND = new FarmBlock("farmland", "Farmland");
    public static final Block WHEAT = new CropBlock("wheat", "Wheat");
}
