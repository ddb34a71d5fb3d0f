// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** The blocks set in it, air elsewhere; its block entities, entities and day time. */
public class ClientLevel {
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public long dayTime;

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Block.AIR.defaultState()); }

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    public Iterable<Entity> m_104735_() { return entities; }

    public long m_46468_() { return dayTime; }
}
