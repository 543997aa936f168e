/*
 * Each constant carries a durability multiplier, per-piece protection values, an enchantment
 * value, an equip sound location, toughness, knockback resistance and a repair ingredient. The
 * index method maps an equipment slot onto the arrays. Durability is the piece's base value from
 * HEALTH_PER_SLOT times the multiplier, and the name is qualified with the mod id.
 */
package com.branetro.zackextensions.custom;

import com.branetro.zackextensions.util.Reference;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Armour materials: copper sits between the host's chain and iron, emerald between iron and diamond. Defence and
 * durability arrays are in feet, legs, chest, head order.
 */
public enum ZackMaterial implements ArmorMaterial {
    /**
     * Copper's chestplate, for example, gets 16 * 12 = 192 durability and 5 protection; emerald's
     * gets 16 * 25 = 400 and 7.
     */
    COPPER("copper", 12, new int[]{1, 4, 5, 2}, 10, "item.armor.equip_iron", 0.0F, 0.0F, Ingredient.m_43929_(Items.f_151052_)),
    EMERALD("emerald", 25, new int[]{2, 5, 7, 2}, 15, "item.armor.equip_diamond", 1.0F, 0.0F, Ingredient.m_43929_(Items.f_42616_));

    /** Durability of each piece per unit of the material's multiplier. */
    private static final int[] HEALTH_PER_SLOT = new int[]{13, 15, 16, 11};

    private final String name;
    private final int durabilityMultiplier;
    private final int[] slotProtections;
    private final int enchantmentValue;
    private final SoundEvent sound;
    private final float toughness;
    private final float knockbackResistance;
    private final Ingredient repairIngredient;

    ZackMaterial(String name, int durabilityMultiplier, int[] slotProtections, int enchantmentValue, String sound, float toughness, float knockbackResistance, Ingredient repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.slotProtections = slotProtections;
        this.enchantmentValue = enchantmentValue;
        // The sound string is read as a resource location and wrapped in a new SoundEvent once per
        // constant.
        this.sound = new SoundEvent(new ResourceLocation(sound));
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    private static int index(EquipmentSlot slot) {
        return switch (slot) {
            case FEET -> 0;
            case LEGS -> 1;
            case CHEST -> 2;
            // HEAD and any other slot, such as a hand slot, fall to index 3.
            default -> 3;
        };
    }

    @Override
    public int m_7366_(EquipmentSlot slot) { return HEALTH_PER_SLOT[index(slot)] * durabilityMultiplier; }

    @Override
    public int m_7365_(EquipmentSlot slot) { return slotProtections[index(slot)]; }

    @Override
    public int m_6646_() { return enchantmentValue; }

    @Override
    public SoundEvent m_7344_() { return sound; }

    @Override
    public Ingredient m_6230_() { return repairIngredient; }

    /**
     * For copper this yields the mod id, a colon and "copper".
     */
    @Override
    public String m_6082_() { return Reference.MODID + ":" + name; }

    @Override
    public float m_6651_() { return toughness; }

    @Override
    public float m_6649_() { return knockbackResistance; }
}
