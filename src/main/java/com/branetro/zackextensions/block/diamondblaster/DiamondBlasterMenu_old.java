/*
 * A container menu linking a DiamondBlasterBlockEntity to a player's inventory. The buffer
 * constructor looks up the block entity and passes it to the main constructor. That constructor
 * mirrors four timer fields through FunctionalIntReferenceHolder objects and adds five machine
 * slots, then 27 inventory slots and 9 hotbar slots. m_7648_ depends on that slot order to split
 * indices into a machine range and a player range.
 */
package com.branetro.zackextensions.block.diamondblaster;

import com.branetro.zackextensions.init.ModBlocks;
import com.branetro.zackextensions.init.ModMenuTypes;
import com.branetro.zackextensions.util.FunctionalIntReferenceHolder;

import java.util.Objects;

import javax.annotation.Nonnull;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.SlotItemHandler;

public class DiamondBlasterMenu_old extends AbstractContainerMenu {
    public final DiamondBlasterBlockEntity ent;

    protected final Level level;
    private final ContainerLevelAccess canInteractWithCallable;

    public DiamondBlasterMenu_old(final int windowID, final Inventory inventory, final FriendlyByteBuf buffer) {
        this(windowID, inventory, getBlockEntity(inventory, buffer));
    }

    public DiamondBlasterMenu_old(final int windowID, Inventory inventory, final DiamondBlasterBlockEntity entity) {
        super(ModMenuTypes.DIAMOND_BLASTER.get(), windowID);

        this.ent = entity;
        this.canInteractWithCallable = ContainerLevelAccess.m_39289_(this.ent.m_58904_(), this.ent.m_58899_());
        this.level = inventory.f_35978_.f_19853_;

        // Each holder reads a timer as an int and writes it back cast to short, so a value outside
        // the short range wraps when set.
        this.m_38895_(new FunctionalIntReferenceHolder(() -> this.ent.smeltTimeLeft, v -> this.ent.smeltTimeLeft = (short) v));
        this.m_38895_(new FunctionalIntReferenceHolder(() -> this.ent.maxSmeltTime, v -> this.ent.maxSmeltTime = (short) v));
        this.m_38895_(new FunctionalIntReferenceHolder(() -> this.ent.fuelTimeLeft, v -> this.ent.fuelTimeLeft = (short) v));
        this.m_38895_(new FunctionalIntReferenceHolder(() -> this.ent.maxFuelTime, v -> this.ent.maxFuelTime = (short) v));

        // Render slots for the tile entity
        this.m_38897_(new SlotItemHandler(this.ent.inventory, DiamondBlasterBlockEntity.FUEL_SLOT, 48, 53));
        this.m_38897_(new SlotItemHandler(this.ent.inventory, DiamondBlasterBlockEntity.INPUT_SLOT1, 39, 17));
        this.m_38897_(new SlotItemHandler(this.ent.inventory, DiamondBlasterBlockEntity.INPUT_SLOT2, 57, 17));
        this.m_38897_(new SlotItemHandler(this.ent.inventory, DiamondBlasterBlockEntity.OUTPUT_SLOT1, 116, 35));
        this.m_38897_(new SlotItemHandler(this.ent.inventory, DiamondBlasterBlockEntity.OUTPUT_SLOT2, 134, 35));

        // 3x9 player inventory slots
        int playerInvRow, playerInvCol;
        // Row r, column c maps to inventory index 9 + 9r + c at x 8 + 18c, y 84 + 18r; for example
        // row 2, column 8 is index 35 at (152, 120). Indices 0 to 8 are left for the hotbar loop
        // below.
        for (playerInvRow = 0; playerInvRow < 3; ++playerInvRow)
            for (playerInvCol = 0; playerInvCol < 9; ++playerInvCol)
                this.m_38897_(new Slot(inventory, 9 + (playerInvRow * 9) + playerInvCol, 8 + (playerInvCol * 18), 84 + (playerInvRow * 18)));

        // 1x9 player hotbar slots
        for (playerInvCol = 0; playerInvCol < 9; ++playerInvCol)
            this.m_38897_(new Slot(inventory, playerInvCol, 8 + (playerInvCol * 18), 142));
    }

    private static DiamondBlasterBlockEntity getBlockEntity(final Inventory inventory, final FriendlyByteBuf buffer) {
        Objects.requireNonNull(inventory, "inv can't be null!");
        Objects.requireNonNull(buffer, "data can't be null!");

        // The value read from the buffer is passed to m_7702_ on the level reached through the
        // inventory, so the buffer must be positioned at that value.
        final BlockEntity blockEntity = inventory.f_35978_.f_19853_.m_7702_(buffer.m_130135_());

        if (blockEntity instanceof DiamondBlasterBlockEntity)
            return (DiamondBlasterBlockEntity) blockEntity;

        // A null lookup result also fails the instanceof test, so a missing block entity lands
        // here too, with "null" in the message.
        throw new IllegalStateException("TileEntity is not correct! " + blockEntity);
    }

    @Nonnull
    public ItemStack m_7648_(Player player, int index) {
        ItemStack slotTransferredCopy = ItemStack.f_41583_;
        final Slot slot = this.f_38839_.get(index);

        // validate slot here
        if (slot != null && slot.m_6657_()) {
            final ItemStack stack = slot.m_7993_();
            slotTransferredCopy = stack.m_41777_();

            // Total slots minus the player's item list size gives the machine slot count: 41 slots
            // and a 36-entry list give 5, so indices 0 to 4 are machine slots.
            final int slots = this.f_38839_.size() - player.m_150109_().f_35974_.size();
            if (index < slots) {
                // Machine stacks go to the player range [slots, size) with true; player stacks go
                // to [0, slots) with false; on failure an empty stack is returned.
                if (!this.m_38903_(stack, slots, this.f_38839_.size(), true))
                    return ItemStack.f_41583_;
            } else if (!this.m_38903_(stack, 0, slots, false))
                return ItemStack.f_41583_;

            if (stack.m_41613_() == 0)
                slot.m_5852_(ItemStack.f_41583_);
            else
                slot.m_6654_();

            // Equal counts mean nothing moved, so an empty stack is returned instead of the copy.
            if (stack.m_41613_() == slotTransferredCopy.m_41613_())
                return ItemStack.f_41583_;

            slot.m_142406_(player, stack);
        }

        return slotTransferredCopy;
    }

    @Override
    public boolean m_6875_(@Nonnull final Player player) {
        return m_38889_(this.canInteractWithCallable, player, ModBlocks.DIAMOND_BLASTER.get());
    }
}
