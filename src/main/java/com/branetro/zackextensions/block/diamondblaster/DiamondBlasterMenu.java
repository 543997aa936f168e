/*
 * Menu for the diamond blaster, built on ZackAbstractFurnaceMenu with the DIAMOND_BLASTER menu
 * type. On the client, the block entity is found from the position that DiamondBlasterBlock sends
 * through NetworkHooks.openGui, and both constructors end in the same super call.
 */
package com.branetro.zackextensions.block.diamondblaster;

import com.branetro.zackextensions.block.abstractfurnace.ZackAbstractFurnaceMenu;
import com.branetro.zackextensions.init.ModMenuTypes;

import java.util.Objects;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.block.entity.BlockEntity;

public class DiamondBlasterMenu extends ZackAbstractFurnaceMenu {

    //constructor for the client, reading the block position from the network buffer
    public DiamondBlasterMenu(int windowID, Inventory inventory, FriendlyByteBuf data) {
        this(windowID, inventory, getBlockEntity(inventory, data));
    }

    //constructor for the server
    public DiamondBlasterMenu(final int windowID, final Inventory inventory, final DiamondBlasterBlockEntity entity) {
        super(ModMenuTypes.DIAMOND_BLASTER.get(), windowID, inventory, entity);
    }

    private static DiamondBlasterBlockEntity getBlockEntity(final Inventory inventory, final FriendlyByteBuf data) {
        // Each null argument fails at once with a NullPointerException that carries the given
        // message.
        Objects.requireNonNull(inventory, "inv can't be null!");
        Objects.requireNonNull(data, "data can't be null!");
        // Reads a block position from the buffer and looks it up in the level reached through the
        // player of the inventory.
        final BlockEntity blockEntity = inventory.f_35978_.f_19853_.m_7702_(data.m_130135_());
        if (blockEntity instanceof DiamondBlasterBlockEntity) {
            return (DiamondBlasterBlockEntity) blockEntity;
        }
        // Any other block entity, including a missing one, is rejected rather than used to build a
        // menu with the wrong entity.
        throw new IllegalStateException("TileEntity is not correct! " + blockEntity);
    }
}
