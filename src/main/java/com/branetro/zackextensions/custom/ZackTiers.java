/*
 * Each constant carries a mining level, a use count, a speed, an attack damage bonus, an
 * enchantment value and a repair ingredient, and every Tier method just returns one of them.
 */
package com.branetro.zackextensions.custom;

import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Tool tiers: copper sits between the host's stone and iron, emerald between iron and diamond.
 */
public enum ZackTiers implements Tier {
    /**
     * Arguments run level, uses, speed, damage bonus, enchantment value; copper's 190 uses and
     * emerald's 800 are what the item test checks against the tier bounds.
     */
    COPPER(1, 190, 5.0F, 1.5F, 10, Ingredient.m_43929_(Items.f_151052_)),
    EMERALD(2, 800, 7.0F, 2.5F, 18, Ingredient.m_43929_(Items.f_42616_));

    private final int level;
    private final int uses;
    private final float speed;
    private final float attackDamageBonus;
    private final int enchantmentValue;
    private final Ingredient repairIngredient;

    ZackTiers(int level, int uses, float speed, float attackDamageBonus, int enchantmentValue, Ingredient repairIngredient) {
        this.level = level;
        this.uses = uses;
        this.speed = speed;
        this.attackDamageBonus = attackDamageBonus;
        this.enchantmentValue = enchantmentValue;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int m_6609_() { return uses; }

    @Override
    public float m_6624_() { return speed; }

    @Override
    public float m_6631_() { return attackDamageBonus; }

    @Override
    public int m_6604_() { return level; }

    @Override
    public int m_6601_() { return enchantmentValue; }

    @Override
    public Ingredient m_6282_() { return repairIngredient; }
}
