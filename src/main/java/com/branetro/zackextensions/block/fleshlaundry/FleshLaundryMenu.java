/*
 * Container menu linking a player's inventory to a FleshLaundryBlockEntity. It adds the entity's
 * three handler slots, then 27 main-inventory slots and 9 hotbar slots, so menu indices 0-2 are
 * the machine and 3-38 the player. Four int holders read and write the entity's timer and tank
 * fields, which the screen draws from the same entity. Shift-clicks move stacks between those two
 * ranges, and the menu stays open only while m_38889_ accepts the player for the laundry block at
 * the entity's position.
 */
package com.branetro.zackextensions.block.fleshlaundry;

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

public class FleshLaundryMenu extends AbstractContainerMenu {
    public final FleshLaundryBlockEntity ent;
    protected final Level level;
    private final ContainerLevelAccess canInteractWithCallable;
    /**
     * Constructor used where only a buffer is available: it resolves the block entity from the
     * buffer, then delegates.
     */
    public FleshLaundryMenu(int windowID, Inventory inventory, FriendlyByteBuf buffer) {
        this(windowID, inventory, getBlockEntity(inventory, buffer));
    }
    public FleshLaundryMenu(int windowID, Inventory inventory, FleshLaundryBlockEntity entity){
        super(ModMenuTypes.FLESH_LAUNDRY.get(), windowID);
        this.ent = entity;
        // Requires the entity to have a level; a null level throws here.
        this.canInteractWithCallable = ContainerLevelAccess.m_39289_(Objects.requireNonNull(this.ent.m_58904_()), this.ent.m_58899_());
        this.level = inventory.f_35978_.f_19853_;

        // Each setter casts back to short, so values outside the short range would wrap; the
        // getters widen the fields to int.
        this.m_38895_(new FunctionalIntReferenceHolder(() -> this.ent.washTimeLeft, value -> this.ent.washTimeLeft = (short) value));
        this.m_38895_(new FunctionalIntReferenceHolder(() -> this.ent.maxWashTime, value -> this.ent.maxWashTime = (short) value));
        this.m_38895_(new FunctionalIntReferenceHolder(() -> this.ent.waterFuelLeft, value -> this.ent.waterFuelLeft = (short) value));
        this.m_38895_(new FunctionalIntReferenceHolder(() -> this.ent.maxTankFuel, value -> this.ent.maxTankFuel = (short) value));

        this.m_38897_(new SlotItemHandler(this.ent.inventory, FleshLaundryBlockEntity.FLESH_INPUT_SLOT, 71,62));
        this.m_38897_(new SlotItemHandler(this.ent.inventory, FleshLaundryBlockEntity.WATER_INPUT_SLOT,26,17));
        this.m_38897_(new SlotItemHandler(this.ent.inventory, FleshLaundryBlockEntity.SKIN_OUTPUT_SLOT,125,44));

        // Player inventory indices 9-35 form the three main rows at y 94, 112 and 130, and indices
        // 0-8 form the hotbar at y 152, 18 pixels per slot.
        int startPlayerSlots = 9;
        for (int row = 0; row < 3; ++row) {
            for (int lane = 0; lane < 9; ++lane) {
                this.m_38897_(new Slot(inventory, lane + (row*9) +startPlayerSlots, 8+lane*18,94+row*18));
            }
        }
        for(int row = 0; row<9; ++row)
            this.m_38897_(new Slot(inventory, row, 8 + row * 18,152));

    }
    private static FleshLaundryBlockEntity getBlockEntity(Inventory inventory, FriendlyByteBuf data){
        Objects.requireNonNull(inventory, "inv can't be null!");
        Objects.requireNonNull(data, "data can't be null!");
        // Looks up the block entity at the position m_130135_ reads from the buffer; any other
        // type, or none, ends in the IllegalStateException below.
        BlockEntity blockEntity = inventory.f_35978_.f_19853_.m_7702_(data.m_130135_());
        if (blockEntity instanceof FleshLaundryBlockEntity) {
        return (FleshLaundryBlockEntity) blockEntity;
        }

        throw new IllegalStateException("TileEntity is not correct! " + blockEntity);
    }
    /**
     * Shift-click transfer: a stack from the machine range goes into the player range, filled from
     * the end (reverse flag true), and a player stack is tried against machine slots 0 up to
     * slots. It returns an empty stack when nothing could move or the count did not change, and
     * otherwise a copy of the stack as it was before the move.
     */
    @Nonnull
    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack newStack= ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if(slot!=null&& slot.m_6657_()){
            ItemStack stack=slot.m_7993_();newStack=stack.m_41777_();
            // With the 39 slots added here and a player item list of 36 entries this is 3, the
            // number of machine slots.
            int slots = this.f_38839_.size() - player.m_150109_().f_35974_.size();
            if(index<slots) {
            if(!(this.m_38903_(stack,slots, this.f_38839_.size(), true)))
            {return ItemStack.f_41583_;}
            }

            else {
                if (!this.m_38903_(stack, 0, slots, false))
                    return ItemStack.f_41583_;
            }

            // An emptied source slot is set to the empty stack; otherwise m_6654_ is called on the
            // slot, since its stack was changed in place.
            if(stack.m_41613_()==0) slot.m_5852_(ItemStack.f_41583_);
            else slot.m_6654_();

            if(stack.m_41613_() == newStack.m_41613_()){return ItemStack.f_41583_;}
            slot.m_142406_(player, stack);
        }

        return newStack;
    }
    @Override
    public boolean m_6875_(Player player) {
        return m_38889_(this.canInteractWithCallable, player, ModBlocks.FLESH_LAUNDRY.get());
    }
}
