/*
 * Binds the abstract furnace menu to the GOLD_FURNACE menu type and offers two ways to build it.
 * One constructor takes the GoldFurnaceBlockEntity directly; the other reads a position from a
 * network buffer, looks the entity up in the player's level and then delegates to the first.
 */
package com.branetro.zackextensions.block.goldfurnace;

import com.branetro.zackextensions.block.abstractfurnace.ZackAbstractFurnaceMenu;
import com.branetro.zackextensions.init.ModMenuTypes;

import java.util.Objects;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.block.entity.BlockEntity;

public class GoldFurnaceMenu extends ZackAbstractFurnaceMenu {

    public GoldFurnaceMenu(final int windowID, final Inventory inventory, final FriendlyByteBuf buffer) {
        // The entity is resolved in the static call before super runs, so a bad buffer throws
        // before any menu state exists.
        this(windowID, inventory, getBlockEntity(inventory, buffer));
    }

    public GoldFurnaceMenu(final int windowID, final Inventory inventory, GoldFurnaceBlockEntity blockEntity) {
        super(ModMenuTypes.GOLD_FURNACE.get(), windowID, inventory, blockEntity);
    }

    /**
     * A null inventory or buffer throws NullPointerException; no entity at the position, or one of
     * another type, throws IllegalStateException.
     */
    private static GoldFurnaceBlockEntity getBlockEntity(Inventory inventory, FriendlyByteBuf buffer) {
        Objects.requireNonNull(inventory, "inv can't be null!");
        Objects.requireNonNull(buffer, "data can't be null!");
        final BlockEntity blockEntity = inventory.f_35978_.f_19853_.m_7702_(buffer.m_130135_());
        if(blockEntity instanceof GoldFurnaceBlockEntity) {
            return (GoldFurnaceBlockEntity) blockEntity;
        } else {
            throw new IllegalStateException("TileEntity is not correct! " + blockEntity);
        }
    }



}
