/*
 * Registers the menu type for each machine screen under the zackextensions namespace.
 * IForgeMenuType.create wraps each constructor as a factory that also receives a packet buffer, so
 * the server can send extra data when it opens a menu and the client builds its copy from that
 * data.
 */
package com.branetro.zackextensions.init;

import com.branetro.zackextensions.block.diamondblaster.DiamondBlasterMenu;
import com.branetro.zackextensions.block.disenchanttable.DisenchantTableMenu;
import com.branetro.zackextensions.block.fleshlaundry.FleshLaundryMenu;
import com.branetro.zackextensions.block.goldfurnace.GoldFurnaceMenu;
import com.branetro.zackextensions.block.obsidianbakery.ObsidianBakeryMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    /**
     * Each constructor referenced below must take a window id, the player inventory and the
     * buffer, the shape create expects.
     */
    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(ForgeRegistries.CONTAINERS, "zackextensions");

    public static final RegistryObject<MenuType<GoldFurnaceMenu>> GOLD_FURNACE =
            MENU_TYPES.register("gold_furnace", () -> IForgeMenuType.create(GoldFurnaceMenu::new));
    public static final RegistryObject<MenuType<DiamondBlasterMenu>> DIAMOND_BLASTER =
            MENU_TYPES.register("diamond_blaster", () -> IForgeMenuType.create(DiamondBlasterMenu::new));
    public static final RegistryObject<MenuType<DisenchantTableMenu>> DISENCHANTING_TABLE =
            MENU_TYPES.register("disenchanting_table", () -> IForgeMenuType.create(DisenchantTableMenu::new));
    public static final RegistryObject<MenuType<ObsidianBakeryMenu>> OBSIDIAN_BAKERY =
            MENU_TYPES.register("obsidian_bakery", () -> IForgeMenuType.create(ObsidianBakeryMenu::new));
    /**
     * Entries exist only once the register fires, so get() on them must wait until after
     * registration and cannot run during static initialisation.
     */
    public static final RegistryObject<MenuType<FleshLaundryMenu>> FLESH_LAUNDRY =
            MENU_TYPES.register("flesh_laundry", () -> IForgeMenuType.create(FleshLaundryMenu::new));
}
