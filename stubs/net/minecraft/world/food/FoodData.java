// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.world.food;

public class FoodData {
    public int foodLevel = 20;
    public float saturationLevel = 5.0f;

    public int m_38702_() { return foodLevel; }

    public float m_38722_() { return saturationLevel; }
}
