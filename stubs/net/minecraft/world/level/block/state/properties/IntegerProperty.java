// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.world.level.block.state.properties;

public class IntegerProperty extends Property<Integer> {
    public final int max;

    private IntegerProperty(String name, int max) {
        super(name);
        this.max = max;
    }

    public static IntegerProperty m_61631_(String name, int min, int max) { return new IntegerProperty(name, max); }
}
