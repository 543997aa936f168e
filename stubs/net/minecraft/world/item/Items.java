// Stand-in for the host (Minecraft), not the real class: the vanilla items the mod and its tests name, under minecraft: ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registers a few vanilla items as plain Items; furnace and gold_block are not BlockItems here.
 */
public class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item f_42446_ = register("bucket", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42447_ = register("water_bucket", new Item(new Item.Properties().m_41487_(1).craftRemainder(f_42446_)));
    public static final Item f_42448_ = register("lava_bucket", new Item(new Item.Properties().m_41487_(1).craftRemainder(f_42446_)));
    public static final Item f_42417_ = register("gold_ingot", new Item(new Item.Properties()));
    public static final Item f_41962_ = register("furnace", new Item(new Item.Properties()));
    public static final Item f_41912_ = register("gold_block", new Item(new Item.Properties()));
    public static final Item f_42690_ = register("enchanted_book", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42534_ = register("lapis_lazuli", new Item(new Item.Properties()));
    public static final Item f_42517_ = register("book", new Item(new Item.Properties()));
    public static final Item f_41999_ = register("obsidian", new Item(new Item.Properties()));
    /**
     * Has no food properties, so eating does nothing, though Minecraft's rotten flesh is edible.
     */
    public static final Item f_42583_ = register("rotten_flesh", new Item(new Item.Properties()));
    public static final Item f_42399_ = register("bowl", new Item(new Item.Properties()));
    public static final Item f_151052_ = register("copper_ingot", new Item(new Item.Properties()));
    public static final Item f_42616_ = register("emerald", new Item(new Item.Properties()));
    public static final Item COAL = register("coal", new Item(new Item.Properties()));
    public static final Item RAW_IRON = register("raw_iron", new Item(new Item.Properties()));
    public static final Item IRON_INGOT = register("iron_ingot", new Item(new Item.Properties()));
    /**
     * Plain Item, not a SwordItem: no attack damage and no diamond repair.
     */
    public static final Item DIAMOND_SWORD = register("diamond_sword", new Item(new Item.Properties().durability(1561)));

    private static Item register(String id, Item item) {
        item.setRegistryName(new ResourceLocation("minecraft", id));
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
