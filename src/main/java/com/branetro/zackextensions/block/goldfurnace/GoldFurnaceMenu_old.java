/*
 * Implements a standalone container menu for the gold furnace without the abstract furnace base.
 * The constructor exposes four short counters of the block entity through int getter/setter
 * holders. It then adds five machine slots backed by the entity's item handler, 27 main inventory
 * slots and 9 hotbar slots, in that order. The buffer constructor resolves the entity from a
 * position read off the buffer before delegating. m_7648_ moves a stack across a split computed
 * from the slot count, and m_6875_ checks the player against the entity's level and position.
 */
package com.branetro.zackextensions.block.goldfurnace;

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

public class GoldFurnaceMenu_old extends AbstractContainerMenu {
    public final GoldFurnaceBlockEntity ent;
    protected final Level level;
    /**
     * Captured once from the entity's level and position; m_6875_ reuses it for every validity
     * check.
     */
    private final ContainerLevelAccess canInteractWithCallable;

    public GoldFurnaceMenu_old(final int windowID, final Inventory inventory, final FriendlyByteBuf buffer) {
        this(windowID, inventory, getBlockEntity(inventory, buffer));
    }

    public GoldFurnaceMenu_old(final int windowID, final Inventory inventory, GoldFurnaceBlockEntity blockEntity) {
        super(ModMenuTypes.GOLD_FURNACE.get(), windowID);
        this.ent = blockEntity;
        this.canInteractWithCallable = ContainerLevelAccess.m_39289_(this.ent.m_58904_(), this.ent.m_58899_());
        this.level = inventory.f_35978_.f_19853_;

        // Each holder reads a field as an int and writes back through a short cast, so values
        // outside the short range are truncated. The registration order gives each holder a fixed
        // position among the menu's int values.
        this.m_38895_(new FunctionalIntReferenceHolder(() -> this.ent.smeltTimeLeft, v -> this.ent.smeltTimeLeft = (short) v));
        this.m_38895_(new FunctionalIntReferenceHolder(() -> this.ent.maxSmeltTime, v -> this.ent.maxSmeltTime = (short) v));
        this.m_38895_(new FunctionalIntReferenceHolder(() -> this.ent.fuelTimeLeft, v -> this.ent.fuelTimeLeft = (short) v));
        this.m_38895_(new FunctionalIntReferenceHolder(() -> this.ent.maxFuelTime, v -> this.ent.maxFuelTime = (short) v));

        // Machine slots take menu indices 0 to 4: fuel, two inputs, then two outputs. m_7648_
        // relies on them coming before every player slot.
        this.m_38897_(new SlotItemHandler(this.ent.inventory, GoldFurnaceBlockEntity.FUEL_SLOT, 48, 53));
        this.m_38897_(new SlotItemHandler(this.ent.inventory, GoldFurnaceBlockEntity.INPUT_SLOT1, 39, 17));
        this.m_38897_(new SlotItemHandler(this.ent.inventory, GoldFurnaceBlockEntity.INPUT_SLOT2, 57, 17));
        this.m_38897_(new SlotItemHandler(this.ent.inventory, GoldFurnaceBlockEntity.OUTPUT_SLOT1, 116, 35));
        this.m_38897_(new SlotItemHandler(this.ent.inventory, GoldFurnaceBlockEntity.OUTPUT_SLOT2, 134, 35));

        //main player inventory
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                // Uses inventory indices 9 to 35 on an 18-pixel grid at menu indices 5 to 31; for
                // example, row 2, column 8 maps to index 35 at (152, 120).
                this.m_38897_(new Slot(inventory, 9 + row * 9 + column, 8 + column * 18, 84 + row * 18));
            }
        }

        //hotbar
        for (int column = 0; column < 9; column++) {
            // Hotbar inventory indices 0 to 8 sit on their own row at y 142 and take menu indices
            // 32 to 40.
            this.m_38897_(new Slot(inventory, column, 8 + column * 18, 142));
        }
    }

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

    @Nonnull
    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Stays empty and is returned as is when the slot is missing or holds nothing.
        ItemStack newStack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot != null && slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();
            // The copy keeps the original count for the comparison below and is the value returned
            // when something moved.
            newStack = stack.m_41777_();
            // The split is the total menu slot count minus the size of the player's f_35974_ list;
            // if that list has 36 entries, 41 - 36 gives 5, the machine slot count.
            int slots = this.f_38839_.size() - player.m_150109_().f_35974_.size();
            // Indices below the split go into the range from the split to the end; all others go
            // into the range from 0 to the split. A failed m_38903_ returns empty at once.
            if (index < slots) {
                if (!this.m_38903_(stack, slots, this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            } else if (!this.m_38903_(stack, 0, slots, false)) {
                return ItemStack.f_41583_;
            }
            // A drained stack is replaced by the empty stack; otherwise the slot is only notified
            // through m_6654_.
            if (stack.m_41613_() == 0) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
            // An unchanged count means nothing moved, so empty is returned and m_142406_ is
            // skipped.
            if (stack.m_41613_() == newStack.m_41613_()) {
                return ItemStack.f_41583_;
            }
            slot.m_142406_(player, stack);
        }
        return newStack;
    }

    @Override
    public boolean m_6875_(@Nonnull Player player) {
        // Delegates to m_38889_ with the captured level access, the player and the GOLD_FURNACE
        // block.
        return m_38889_(this.canInteractWithCallable, player, ModBlocks.GOLD_FURNACE.get());
    }
}
