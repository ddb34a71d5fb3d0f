// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    public float health = 20, maxHealth = 20;
    public int armor;
    public LivingEntity lastHurtByMob;
    public ItemStack useItem = ItemStack.f_41583_;
    public int useItemRemaining;

    public LivingEntity(String name, float height) { super(name, height); }

    /** Takes damage, remembering the attacker when there is one. */
    public void hurt(float amount, LivingEntity attacker) {
        // Health drops by the bare amount, floored at 0, with no armour reduction or
        // invulnerability ticks as in the game.
        health = Math.max(0, health - amount);
        if (attacker != null) lastHurtByMob = attacker;
    }

    /**
     * A new instance replaces any held one of the same effect, where the game merges them and
     * keeps the stronger or longer one.
     */
    public void addEffect(MobEffectInstance effect) { effects.put(effect.m_19544_(), effect); }

    public float m_21223_() { return health; }

    public float m_21233_() { return maxHealth; }

    public int m_21230_() { return armor; }

    public LivingEntity m_21188_() { return lastHurtByMob; }

    public Collection<MobEffectInstance> m_21220_() { return effects.values(); }

    public ItemStack m_21211_() { return useItem; }

    public int m_21212_() { return useItemRemaining; }

    /**
     * Empty for every non-player, unlike the game, which returns the equipped main-hand item.
     */
    public ItemStack m_21205_() { return ItemStack.f_41583_; }

    public ItemStack m_21206_() { return ItemStack.f_41583_; }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }
}
