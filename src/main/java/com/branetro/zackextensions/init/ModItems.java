/*
 * Registers the mod's items under the zackextensions namespace: one plain misc item, two plain
 * tools, a stew, and full copper and emerald tool and armor sets. Items share a few static
 * Properties objects that set their creative tab, while tools and armor take their stats from
 * ZackTiers and ZackMaterial. Suppliers run only when the ITEMS register fires on the mod event
 * bus.
 */
package com.branetro.zackextensions.init;

import com.branetro.zackextensions.custom.ZackMaterial;
import com.branetro.zackextensions.custom.ZackTiers;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowlFoodItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "zackextensions");

    //item tabs
    public static final Item.Properties misc_props = new Item.Properties().m_41491_(CreativeModeTab.f_40753_);
    /**
     * Each props object is one shared instance, so any builder call on it, like the food call on
     * food_props below, applies to every item that uses it afterwards.
     */
    public static final Item.Properties food_props = new Item.Properties().m_41487_(1).m_41491_(CreativeModeTab.f_40755_);
    public static final Item.Properties tool_props = new Item.Properties().m_41491_(CreativeModeTab.f_40756_);
    public static final Item.Properties combat_props = new Item.Properties().m_41491_(CreativeModeTab.f_40757_);


    //misc items
    public static final RegistryObject<Item> WET_SKIN = ITEMS.register("wet_skin",
            () -> new Item(misc_props));

    //tool items
    public static final RegistryObject<Item> GLAZIER_TOOL = ITEMS.register("glazier_tool",
            () -> new Item(tool_props));
    /**
     * Plain items with no tool logic of their own; they appear with the tools only because they
     * use tool_props.
     */
    public static final RegistryObject<Item> CLAW_HAMMER = ITEMS.register("claw_hammer",
            () -> new Item(tool_props));

    //food items
    public static final RegistryObject<Item> VEGETABLE_STEW = ITEMS.register("vegetable_stew",
            () -> new BowlFoodItem(food_props.m_41489_(ModFoods.VEGETABLE_STEW)));


    //Copper tools/armor
    public static final RegistryObject<Item> COPPER_AXE = ITEMS.register("copper_axe",
            () -> new AxeItem(ZackTiers.COPPER, 6.5f, -3.1f, tool_props));
    /**
     * Tool constructors take the tier, a damage bonus added to the tier's own, and an attack speed
     * offset from the base of 4.0; the hoe's -1f gives 4.0 - 1 = 3.0 attacks per second.
     */
    public static final RegistryObject<Item> COPPER_HOE = ITEMS.register("copper_hoe",
            () -> new HoeItem(ZackTiers.COPPER, -1, -1f, tool_props));
    public static final RegistryObject<Item> COPPER_PICKAXE = ITEMS.register("copper_pickaxe",
            () -> new PickaxeItem(ZackTiers.COPPER, 1, -2.8f, tool_props));
    public static final RegistryObject<Item> COPPER_SHOVEL = ITEMS.register("copper_shovel",
            () -> new ShovelItem(ZackTiers.COPPER, 1.5f, -3.0f, tool_props));
    /**
     * Example: the -2.4f offset gives 4.0 - 2.4 = 1.6 attacks per second, and the 3 is added to
     * the tier's damage bonus and the base damage of 1.
     */
    public static final RegistryObject<Item> COPPER_SWORD = ITEMS.register("copper_sword",
            () -> new SwordItem(ZackTiers.COPPER, 3, -2.4f, combat_props));
    /**
     * Armor pieces of a set share one ZackMaterial and differ only by slot; the material supplies
     * defense and durability for each slot.
     */
    public static final RegistryObject<Item> COPPER_HELMET = ITEMS.register("copper_helmet",
            () -> new ArmorItem(ZackMaterial.COPPER, EquipmentSlot.HEAD, combat_props));
    public static final RegistryObject<Item> COPPER_CHESTPLATE = ITEMS.register("copper_chestplate",
            () -> new ArmorItem(ZackMaterial.COPPER, EquipmentSlot.CHEST, combat_props));
    public static final RegistryObject<Item> COPPER_LEGGINGS = ITEMS.register("copper_leggings",
            () -> new ArmorItem(ZackMaterial.COPPER, EquipmentSlot.LEGS, combat_props));
    public static final RegistryObject<Item> COPPER_BOOTS = ITEMS.register("copper_boots",
            () -> new ArmorItem(ZackMaterial.COPPER, EquipmentSlot.FEET, combat_props));


    //Emerald tools/armor
    public static final RegistryObject<Item> EMERALD_AXE = ITEMS.register("emerald_axe",
            () -> new AxeItem(ZackTiers.EMERALD, 5.5f, -3.0f, tool_props));
    /**
     * The 0f offset leaves the base attack speed of 4.0 per second, faster than the copper hoe's
     * 3.0.
     */
    public static final RegistryObject<Item> EMERALD_HOE = ITEMS.register("emerald_hoe",
            () -> new HoeItem(ZackTiers.EMERALD, -2, 0f, tool_props));
    public static final RegistryObject<Item> EMERALD_PICKAXE = ITEMS.register("emerald_pickaxe",
            () -> new PickaxeItem(ZackTiers.EMERALD, 1, -2.8f, tool_props));
    public static final RegistryObject<Item> EMERALD_SHOVEL = ITEMS.register("emerald_shovel",
            () -> new ShovelItem(ZackTiers.EMERALD, 1.5f, -3.0f, tool_props));
    public static final RegistryObject<Item> EMERALD_SWORD = ITEMS.register("emerald_sword",
            () -> new SwordItem(ZackTiers.EMERALD, 3, -2.4f, combat_props));
    public static final RegistryObject<Item> EMERALD_HELMET = ITEMS.register("emerald_helmet",
            () -> new ArmorItem(ZackMaterial.EMERALD, EquipmentSlot.HEAD, combat_props));
    public static final RegistryObject<Item> EMERALD_CHESTPLATE = ITEMS.register("emerald_chestplate",
            () -> new ArmorItem(ZackMaterial.EMERALD, EquipmentSlot.CHEST, combat_props));
    public static final RegistryObject<Item> EMERALD_LEGGINGS = ITEMS.register("emerald_leggings",
            () -> new ArmorItem(ZackMaterial.EMERALD, EquipmentSlot.LEGS, combat_props));
    /**
     * A new set needs new ids, and each id needs model, texture and lang resources under the same
     * name.
     */
    public static final RegistryObject<Item> EMERALD_BOOTS = ITEMS.register("emerald_boots",
            () -> new ArmorItem(ZackMaterial.EMERALD, EquipmentSlot.FEET, combat_props));

}
