// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = new LinkedHashMap<>(values);
    }

    public <T extends Comparable<T>> BlockState setValue(Property<T> property, T value) {
        BlockState state = new BlockState(block, values);
        state.values.put(property, value);
        return state;
    }

    public Block m_60734_() { return block; }

    public boolean m_60795_() { return block == Block.AIR; }

    public boolean m_204336_(TagKey<Block> tag) { return block.tags.contains(tag); }

    public float m_60800_(ClientLevel level, BlockPos pos) { return block.destroySpeed; }

    /** Progress per tick with the bare hand: 1 / speed / 30, nothing for an unbreakable block. */
    public float m_60625_(Player player, ClientLevel level, BlockPos pos) {
        // Every block uses the divisor 30 and the player's tool is ignored. Stone at 1.5 gives
        // about 0.022 a tick (45 ticks), where the game uses 100 for a block that needs a tool it
        // lacks (150 ticks).
        return block.destroySpeed < 0 ? 0 : 1.0f / block.destroySpeed / 30.0f;
    }

    public Collection<Property<?>> m_61147_() { return values.keySet(); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("no property " + property.m_61708_() + " on " + block.id);
        return (T) values.get(property);
    }
}
