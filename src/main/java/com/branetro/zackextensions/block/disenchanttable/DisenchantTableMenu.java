/*
 * Builds the container for the disenchanting table. The buffer constructor finds the block entity
 * at the position sent in the buffer and hands it to the main constructor. The main constructor
 * links the entity's two short timers as int holders and adds five table slots, then 27 inventory
 * slots and 9 hotbar slots. It also binds a level access that the validity check uses. The
 * stack-moving method relies on that slot order: it treats the leading slots as the table's and
 * the trailing ones, counted by the player's inventory list, as the player's.
 */
package com.branetro.zackextensions.block.disenchanttable;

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
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.SlotItemHandler;

public class DisenchantTableMenu extends AbstractContainerMenu {
    /**
     * Shared by the slots and the timer holders, and read directly by the screen for its timers
     * and warning flag.
     */
    public final DisenchantTableBlockEntity ent;
    protected final Level level;private final ContainerLevelAccess canInteractWithCallable;

    public DisenchantTableMenu(final int windowID, final Inventory inventory, final FriendlyByteBuf buffer) {
        this(windowID, inventory, getBlockEntity(inventory, buffer));
    }

    public DisenchantTableMenu(final int windowID, final Inventory inventory, final DisenchantTableBlockEntity entity) {
        super(ModMenuTypes.DISENCHANTING_TABLE.get(), windowID);

        this.ent = entity;
        // Built from the block entity's own level and position, and later passed into the check in
        // m_6875_.
        this.canInteractWithCallable = ContainerLevelAccess.m_39289_(this.ent.m_58904_(), this.ent.m_58899_());
        this.level = inventory.f_35978_.f_19853_;

        // Values written back are cast to short to match the entity's fields.
        this.m_38895_(new FunctionalIntReferenceHolder(() -> this.ent.disenchantTimeLeft, v -> this.ent.disenchantTimeLeft = (short) v));
        this.m_38895_(new FunctionalIntReferenceHolder(() -> this.ent.maxDisenchantTime, v -> this.ent.maxDisenchantTime = (short) v));

        // The order of these five adds fixes them as slot indexes 0 to 4, which m_7648_ treats as
        // the table's range; the coordinates are GUI pixels.
        this.m_38897_(new SlotItemHandler(this.ent.inventory, DisenchantTableBlockEntity.ENCHANTED_ITEM_SLOT, 26, 17));
        this.m_38897_(new SlotItemHandler(this.ent.inventory, DisenchantTableBlockEntity.LAPIS_LAZULI_SLOT, 26, 53));
        this.m_38897_(new SlotItemHandler(this.ent.inventory, DisenchantTableBlockEntity.BOOK_INPUT_SLOT, 71, 35));
        this.m_38897_(new SlotItemHandler(this.ent.inventory, DisenchantTableBlockEntity.DISENCHANTED_ITEM_SLOT, 116, 35));
        this.m_38897_(new SlotItemHandler(this.ent.inventory, DisenchantTableBlockEntity.BOOK_OUTPUT_SLOT, 134, 35));

        // Main inventory indexes 9 to 35 are laid out 18 pixels apart; for example, row 1, column
        // 2 is index 20 at x 44, y 102.
        for (int row = 0; row < 3; ++row)
        for (int column = 0; column < 9; ++column)
          this.m_38897_(new Slot(inventory, 9 + row * 9 + column, 8 + column * 18, 84 + row * 18));

        // Hotbar indexes 0 to 8 share one row at y 142.
        for (int column = 0; column < 9; ++column)
          this.m_38897_(new Slot(inventory, column, 8 + column * 18, 142));

    }

    private static DisenchantTableBlockEntity getBlockEntity(final Inventory inventory, final FriendlyByteBuf buffer) {
        Objects.requireNonNull(inventory, "inv can't be null!");
        Objects.requireNonNull(buffer, "data can't be null!");

        // Looks up the block entity in the player's level at the position read from the buffer.
        final BlockEntity blockEntity = inventory.f_35978_.f_19853_.m_7702_(buffer.m_130135_());

        if (blockEntity instanceof DisenchantTableBlockEntity) {
            return (DisenchantTableBlockEntity) blockEntity;
        } else {
            // Thrown both when nothing is there (the message then shows null) and when a block
            // entity of another type is there.
            throw new IllegalStateException("TileEntity is not correct! " + blockEntity);
        }
    }

    @Nonnull
    public ItemStack m_7648_(Player player, int index) {
      ItemStack newStack = ItemStack.f_41583_;
      Slot slot = this.f_38839_.get(index);

      if (slot != null && slot.m_6657_()) {
        ItemStack stack = slot.m_7993_();
        // This copy keeps the original count so it can be compared after the move.
        newStack = stack.m_41777_();
        // With 5 table slots and 36 player slots, the size is 41 and slots is 5, so index 3 goes
        // into 5 to 41 and index 20 goes into 0 to 5.
        int slots = this.f_38839_.size() - player.m_150109_().f_35974_.size();

        if (index < slots) {
          if (!this.m_38903_(stack, slots, this.f_38839_.size(), true))
          return ItemStack.f_41583_;
        } else if (!this.m_38903_(stack, 0, slots, false))
          return ItemStack.f_41583_;

        // A fully moved stack leaves the slot holding the empty stack; otherwise m_6654_ is called
        // on the slot.
        if (stack.m_41613_() == 0)
          slot.m_5852_(ItemStack.f_41583_);
        else
          slot.m_6654_();

        // An unchanged count means nothing moved, so the empty stack is returned instead of the
        // copy.
        if (stack.m_41613_() == newStack.m_41613_()) {
          return ItemStack.f_41583_;
        }
        slot.m_142406_(player, stack);
      }
      return newStack;
    }

    public boolean m_6875_(Player player) {
        return m_38889_(this.canInteractWithCallable, player, ModBlocks.DISENCHANTING_TABLE.get());
    }
}
