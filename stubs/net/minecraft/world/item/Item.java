// Stand-in for the host (Minecraft), not the real class: an item type with its stack size, tab, food and remainder.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Item type stub whose Properties hold only stack size, tab, food, crafting remainder and
 * durability, so rarity, fire resistance and the like are absent.
 */
public class Item extends ForgeRegistryEntry<Item> implements ItemLike {
    /** The item of each block, filled by BlockItem. */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final int maxStackSize;
    private final CreativeModeTab tab;
    private final FoodProperties food;
    private final Item craftingRemainder;
    protected int maxDamage;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.tab = properties.tab;
        this.food = properties.food;
        this.craftingRemainder = properties.craftingRemainder;
        this.maxDamage = properties.maxDamage;
    }

    @Override
    public Item m_5456_() { return this; }

    public int getMaxStackSize() { return maxDamage > 0 ? 1 : maxStackSize; }
    public int getMaxDamage() { return maxDamage; }
    public CreativeModeTab getItemCategory() { return tab; }
    public FoodProperties getFoodProperties() { return food; }
    public Item getCraftingRemainingItem() { return craftingRemainder; }

    /** Whether the second stack repairs the first in an anvil. */
    public boolean isValidRepairItem(ItemStack toRepair, ItemStack repair) { return false; }

    public String getDescriptionId() {
        ResourceLocation id = getRegistryName();
        return "item." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }

    /** Eating: a food item is eaten and the stack shrinks by one. */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        return food != null ? entity.eat(level, stack) : stack;
    }

    /**
     * Gives the full registry name, such as minecraft:bucket, where Minecraft's Item gives only
     * the path.
     */
    @Override public String toString() { return String.valueOf(getRegistryName()); }

    public static class Properties {
        private int maxStackSize = 64;
        private CreativeModeTab tab;
        private FoodProperties food;
        private Item craftingRemainder;
        private int maxDamage;

        public Properties m_41491_(CreativeModeTab tab) { this.tab = tab; return this; }
        public Properties m_41487_(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }
        public Properties m_41489_(FoodProperties food) { this.food = food; return this; }
        public Properties craftRemainder(Item item) { this.craftingRemainder = item; return this; }
        public Properties durability(int maxDamage) { this.maxDamage = maxDamage; return this; }
    }
}
