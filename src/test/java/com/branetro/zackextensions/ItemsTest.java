/*
 * Checks the copper and emerald tools and armour against ZackTiers and ZackMaterial. It then
 * checks the creative tabs of several items and how the stew and ZackBowlFoodItem behave when
 * eaten. Items are looked up by id in the mod's namespace, and tool and armour ids are built from
 * the lowercase tier name plus the piece name.
 */
package com.branetro.zackextensions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.branetro.zackextensions.custom.ZackMaterial;
import com.branetro.zackextensions.custom.ZackTiers;
import com.branetro.zackextensions.init.ModBlocks;
import com.branetro.zackextensions.init.ModFoods;
import com.branetro.zackextensions.item.ZackBowlFoodItem;
import com.branetro.zackextensions.util.Reference;

import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BowlFoodItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TieredItem;
import net.minecraftforge.registries.ForgeRegistries;

class ItemsTest {

    private static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(Reference.MODID, id));
    }

    @Test
    void copperAndEmeraldToolsAndArmourCarryTheirTierAndMaterial() throws Exception {
        Play.loadMod();
        // Base damage per tool is indexed by tier ordinal, copper first, and swords use 3 for both
        // tiers. Expected damage is base plus the tier bonus: the copper axe gets 6.5 + 1.5 = 8.0
        // and the emerald hoe -2 + 2.5 = 0.5.
        Map<String, float[]> baseDamage = Map.of("axe", new float[]{6.5f, 5.5f}, "hoe", new float[]{-1, -2}, "pickaxe", new float[]{1, 1}, "shovel", new float[]{1.5f, 1.5f});
        for (ZackTiers tier : ZackTiers.values()) {
            String name = tier.name().toLowerCase();
            // Each tier's own repair item must be accepted and the other tier's rejected.
            ItemStack repair = new ItemStack(tier == ZackTiers.COPPER ? Items.f_151052_ : Items.f_42616_);
            ItemStack otherRepair = new ItemStack(tier == ZackTiers.COPPER ? Items.f_42616_ : Items.f_151052_);
            for (String tool : new String[]{"axe", "hoe", "pickaxe", "shovel", "sword"}) {
                TieredItem item = (TieredItem) item(name + "_" + tool);
                // A tool's maximum damage must equal the tier's use count.
                assertEquals(tier.m_6609_(), item.getMaxDamage(), name + " " + tool);
                assertTrue(item.isValidRepairItem(new ItemStack(item), repair));
                assertFalse(item.isValidRepairItem(new ItemStack(item), otherRepair));
                float damage = item instanceof SwordItem sword ? sword.getDamage() : ((DiggerItem) item).getAttackDamage();
                float base = tool.equals("sword") ? 3 : baseDamage.get(tool)[tier.ordinal()];
                assertEquals(base + tier.m_6631_(), damage, name + " " + tool);
            }
            // This works only because both enums name their constants COPPER and EMERALD.
            ZackMaterial material = ZackMaterial.valueOf(tier.name());
            Map<String, EquipmentSlot> pieces = Map.of("helmet", EquipmentSlot.HEAD, "chestplate", EquipmentSlot.CHEST, "leggings", EquipmentSlot.LEGS, "boots", EquipmentSlot.FEET);
            pieces.forEach((piece, slot) -> {
                ArmorItem armour = (ArmorItem) item(name + "_" + piece);
                assertEquals(slot, armour.getSlot());
                // Defence and durability come straight from the material; copper boots, for
                // example, get 13 * 12 = 156 durability and 1 defence.
                assertEquals(material.m_7365_(slot), armour.getDefense(), name + " " + piece);
                assertEquals(material.m_7366_(slot), armour.getMaxDamage());
                assertTrue(armour.isValidRepairItem(new ItemStack(armour), repair));
            });
        }
        // 131, 250 and 1561 are the use counts that the messages call stone, iron and diamond.
        assertTrue(ZackTiers.COPPER.m_6609_() > 131 && ZackTiers.COPPER.m_6609_() < 250, "copper between stone and iron");
        assertTrue(ZackTiers.EMERALD.m_6609_() > 250 && ZackTiers.EMERALD.m_6609_() < 1561, "emerald between iron and diamond");
    }

    @Test
    void theOtherItemsSitInTheirTabsAndTheStewIsBowlFood() throws Exception {
        ServerPlayer player = Play.player();
        assertEquals(CreativeModeTab.f_40753_, item("wet_skin").getItemCategory());
        assertEquals(CreativeModeTab.f_40756_, item("glazier_tool").getItemCategory());
        assertEquals(CreativeModeTab.f_40756_, item("claw_hammer").getItemCategory());
        assertEquals(CreativeModeTab.f_40756_, item("emerald_pickaxe").getItemCategory());
        assertEquals(CreativeModeTab.f_40757_, item("copper_sword").getItemCategory());
        assertEquals(CreativeModeTab.f_40757_, item("copper_boots").getItemCategory());
        // The bakery's item, taken from its block, is expected in the same tab as the wet skin.
        assertEquals(CreativeModeTab.f_40753_, ModBlocks.OBSIDIAN_BAKERY.get().m_5456_().getItemCategory());

        Item stew = item("vegetable_stew");
        assertInstanceOf(BowlFoodItem.class, stew);
        assertEquals(CreativeModeTab.f_40755_, stew.getItemCategory());
        assertEquals(1, stew.getMaxStackSize());
        assertEquals(20, stew.getFoodProperties().getNutrition());
        assertEquals(1.8f, stew.getFoodProperties().getSaturationModifier());
        // Eating a single stew must hand back a bowl.
        assertEquals(Items.f_42399_, stew.m_5922_(new ItemStack(stew), player.f_19853_, player).m_41720_());

        // The older bowl food, eaten with no bowl held: the last one gives its bowl back, one of two puts it in the inventory.
        Item older = new ZackBowlFoodItem(new Item.Properties().m_41489_(ModFoods.VEGETABLE_STEW));
        assertEquals(Items.f_42399_, older.m_5922_(new ItemStack(older), player.f_19853_, player).m_41720_());
        ItemStack two = new ItemStack(older, 2);
        // The stack of two drops to one, and the bowl lands in inventory slot 0.
        assertEquals(1, older.m_5922_(two, player.f_19853_, player).m_41613_());
        assertEquals(Items.f_42399_, player.m_150109_().getItem(0).m_41720_());
    }
}
