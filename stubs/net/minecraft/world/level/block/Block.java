// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/** A block type: its name, its destroy speed (-1 unbreakable), its tags and its properties' defaults. */
public class Block {
    public static final Block AIR = new Block("air", "Air", 0);
    public final String id;
    public final float destroySpeed;
    public final List<TagKey<Block>> tags;
    protected final Map<Property<?>, Comparable<?>> defaults = new LinkedHashMap<>();

    @SafeVarargs
    public Block(String id, String name, float destroySpeed, TagKey<Block>... tags) {
        this.id = "minecraft:" + id;
        this.destroySpeed = destroySpeed;
        this.tags = List.of(tags);
        Component.LANG.put("block." + this.id.replace(':', '.'), name);
    }

    public BlockState defaultState() { return new BlockState(this, defaults); }

    /** The item of the same id, or air when there is none. */
    public Item m_5456_() { return Item.BY_ID.getOrDefault(id, Items.AIR); }

    public Component m_49954_() { return Component.m_237115_("block." + id.replace(':', '.')); }
}
