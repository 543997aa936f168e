/*
 * Builds the container menu for the bakery: three handler-backed machine slots, then 27 main
 * player slots and 9 hotbar slots, plus five synced values that read and write the block entity's
 * short fields. The server builds it straight from the block entity. The client builds it from a
 * buffer that holds the block position and looks the entity up in its own level. Shift-clicks move
 * stacks between the machine slots and the player slots, and the menu stays valid only while the
 * bakery block remains.
 */
package com.branetro.zackextensions.block.obsidianbakery;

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

@SuppressWarnings("ConstantConditions")
public class ObsidianBakeryMenu extends AbstractContainerMenu {
    /**
     * Shared by the data slots and machine slots below, so both read and write this block entity
     * directly.
     */
    public final ObsidianBakeryBlockEntity ent;
    protected final Level level;
    private final ContainerLevelAccess canInteractWithCallable;

    /**
     * The block entity is resolved from the position in the buffer before this delegates to the
     * main constructor.
     */
    public ObsidianBakeryMenu(int windowID, Inventory inventory, FriendlyByteBuf buffer) {
        this(windowID, inventory, getBlockEntity(inventory, buffer));
    }

    public ObsidianBakeryMenu(int windowID, Inventory inventory, ObsidianBakeryBlockEntity entity) {
        super(ModMenuTypes.OBSIDIAN_BAKERY.get(), windowID);

        this.ent = entity;
        canInteractWithCallable = ContainerLevelAccess.m_39289_(ent.m_58904_(), ent.m_58899_());
        level = inventory.f_35978_.f_19853_;

        // Registration order sets each value's sync index; values written back are cast to short,
        // so anything past the short range would wrap.
        this.m_38895_(new FunctionalIntReferenceHolder(() -> ent.bakingTimeLeft, v -> ent.bakingTimeLeft = (short)v));
        this.m_38895_(new FunctionalIntReferenceHolder(() -> ent.maxBakingTime, v -> ent.maxBakingTime = (short)v));

        this.m_38895_(new FunctionalIntReferenceHolder(() -> ent.lavaFuelLeft, v -> ent.lavaFuelLeft = (short)v));
        this.m_38895_(new FunctionalIntReferenceHolder(() -> ent.waterFuelLeft, v -> ent.waterFuelLeft = (short)v));
        this.m_38895_(new FunctionalIntReferenceHolder(() -> ent.maxTankFuel, v -> ent.maxTankFuel = (short)v));

        // Menu indices 0 to 2 map to the handler's lava, water and output slots; what each slot
        // accepts comes from the handler's own filter.
        this.m_38897_(new SlotItemHandler(ent.inventory, ObsidianBakeryBlockEntity.LAVA_INPUT_SLOT, 17, 17));
        this.m_38897_(new SlotItemHandler(ent.inventory, ObsidianBakeryBlockEntity.WATER_INPUT_SLOT, 143, 17));
        this.m_38897_(new SlotItemHandler(ent.inventory, ObsidianBakeryBlockEntity.OUTPUT_SLOT, 80, 53));



        //Adds the item slots for the main player inventory.
        for(int row = 0; row < 3; row ++) {
            for(int column = 0; column < 9; column ++) {
                // Player inventory indices 9 to 35; row 1, column 2 gives index 20 at x 44, y 112.
                this.m_38897_(new Slot(inventory, (9 + row * 9) + column, 8 + column * 18, 84 + 10 + row * 18));
            }
        }

        //Adds an item slot for the main player inventory hotbar.
        for(int column = 0; column < 9; column ++) {
            // Hotbar indices 0 to 8, drawn at y 152 below the main grid.
            this.m_38897_(new Slot(inventory, column, 8 + column * 18, 84 + 68));
        }
    }

    private static ObsidianBakeryBlockEntity getBlockEntity(Inventory inventory, FriendlyByteBuf buffer) {
        Objects.requireNonNull(inventory, "inv can't be null!");
        Objects.requireNonNull(buffer, "data can't be null!");

        final BlockEntity blockEntity = inventory.f_35978_.f_19853_.m_7702_(buffer.m_130135_());
        if(blockEntity instanceof ObsidianBakeryBlockEntity) {
            return (ObsidianBakeryBlockEntity) blockEntity;
        }

        // Reached when the position holds no block entity or a block entity of another kind.
        throw new IllegalStateException("TileEntity is not correct! " + blockEntity);
    }

    @Nonnull
    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack newStack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);

        if(slot != null && slot.m_6657_()){
            ItemStack stack = slot.m_7993_();
            newStack = stack.m_41777_();
            // The number of machine slots is the menu size minus the player's item list, which
            // gives 3 as long as that list matches the 36 player slots added above.
            int slots = this.f_38839_.size() - player.m_150109_().f_35974_.size();

            // Machine stacks go into the player slots, filled from the end; player stacks go into
            // the machine slots, where the handler filter decides what fits.
            if(index < slots) {
                if(!this.m_38903_(stack, slots, this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            } else if(!this.m_38903_(stack, 0, slots, false)) {
                return ItemStack.f_41583_;
            }

            if (stack.m_41613_() == 0) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }

            // If the count is unchanged, nothing moved, so empty is returned to report no
            // transfer.
            if (stack.m_41613_() == newStack.m_41613_()) {
                return ItemStack.f_41583_;
            }

            slot.m_142406_(player, stack);
        }
        return newStack;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Valid only while the bakery block still stands at the stored position, as the access
        // helper checks.
        return m_38889_(canInteractWithCallable, player, ModBlocks.OBSIDIAN_BAKERY.get());
    }
}
