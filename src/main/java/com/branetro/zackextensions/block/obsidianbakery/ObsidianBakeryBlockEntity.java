package com.branetro.zackextensions.block.obsidianbakery;

import com.branetro.zackextensions.init.ModBlockEntities;
import com.branetro.zackextensions.init.ModBlocks;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Tracks one bake at a time, fed from lava and water tanks that each hold up to maxTankFuel units.
 */
@SuppressWarnings("ConstantConditions")
public class ObsidianBakeryBlockEntity extends BlockEntity implements MenuProvider {
    public static final int LAVA_INPUT_SLOT = 0;
    public static final int WATER_INPUT_SLOT = 1;
    public static final int OUTPUT_SLOT = 2;

    private static final String
            INVENTORY_TAG = "inventory",
            BAKING_TIME_LEFT_TAG = "bakingTimeLeft",
            MAX_BAKING_TIME_TAG = "maxBakingTime",
            LAVA_FUEL_LEFT_TAG = "lavaFuelLeft",
            WATER_FUEL_LEFT_TAG = "waterFuelLeft",
            MAX_TANK_FUEL_TAG = "maxTankFuel";


    /**
     * -1 means idle and the tanks start empty at 0. The values are shorts because the menu syncs
     * them as shorts; maxTankFuel defaults to 20.
     */
    public short bakingTimeLeft = -1,
            maxBakingTime = -1,
            lavaFuelLeft = 0,
            waterFuelLeft = 0,
            maxTankFuel = 20;

    //The inventory of the block.
    public ItemStackHandler inventory = new ItemStackHandler(3) {
        @SuppressWarnings("ConstantConditions")
        @Override
        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            // Slot restrictions: lava bucket, water bucket, and obsidian only in the output.
            // Unknown slot indexes accept nothing.
            return switch(slot) {
                case LAVA_INPUT_SLOT -> isLavaBucket(stack);
                case WATER_INPUT_SLOT -> isWaterBucket(stack);
                case OUTPUT_SLOT -> isOutput(stack);
                default -> false;
            };
        }

        @Override
        protected void onContentsChanged(int slot) {
            super.onContentsChanged(slot);
            // Marks the entity as changed so an inventory edit is saved.
            ObsidianBakeryBlockEntity.this.m_6596_();
        }
    };


    public ObsidianBakeryBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.OBSIDIAN_BAKERY.get(), pos, state);
    }

    private boolean isLavaBucket(@Nonnull ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }
        return stack.m_41720_() == Items.f_42448_;
    }

    private boolean isWaterBucket(@Nonnull ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }
        return stack.m_41720_() == Items.f_42447_;
    }

    private boolean isOutput(@Nonnull ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }
        return stack.m_41720_() == Items.f_41999_;
    }

    /**
     * Checks if the {@link ObsidianBakeryBlockEntity} is baking obsidian.
     */
    private boolean isObsidianBaking() {
        return bakingTimeLeft > 0;
    }

    /**
     * Checks if the {@link ObsidianBakeryBlockEntity} can output.
     */
    private boolean canOutput() {
        // A simulated insert of one obsidian. An empty remainder means the output slot can take
        // another result.
        return inventory.insertItem(OUTPUT_SLOT, new ItemStack(Items.f_41999_), true).m_41619_();
    }

    /**
     * Checks if the {@link ObsidianBakeryBlockEntity} has enough lava and water to bake obsidian.
     */
    private boolean canBakeObsidian() {
        return lavaFuelLeft > 0 &&  waterFuelLeft > 0;
    }

    /**
     * Starts baking obsidian, or decreases the baking time if it has already begun.
     */
    private void doObsidianBaking() {
        // The first call only arms a 200-tick bake; counting down begins on the next call, so a
        // bake takes 201 calls.
        if(bakingTimeLeft == -1) {
            maxBakingTime = 200;
            bakingTimeLeft = 200;
        } else {
            bakingTimeLeft--;

            // At zero, one unit of each fuel is spent and one obsidian is added to the output,
            // then the timer goes back to idle (-1).
            if(bakingTimeLeft == 0) {
                //Consumes the fuel.
                lavaFuelLeft--;
                waterFuelLeft--;

                ItemStack result = inventory.getStackInSlot(OUTPUT_SLOT);
                if (result.m_41619_()) {
                    inventory.setStackInSlot(OUTPUT_SLOT, new ItemStack(Items.f_41999_));
                } else {
                    // The output stack is grown in place; canOutput was checked earlier, so it has
                    // room.
                    result.m_41769_(1);
                }

                bakingTimeLeft = -1;
                m_6596_();
            }
        }
    }

    /**
     * See if it's time to fill the lava tank.
     * A lava bucket fills the lava tank by five units.
     */
    private void consumeLava() {
        ItemStack lava = inventory.getStackInSlot(LAVA_INPUT_SLOT);
        // The tank is filled only if 5 more units still fit. With a max of 20, a tank at 15
        // accepts a bucket but one at 16 does not.
        if(!lava.m_41619_() && isLavaBucket(lava) && lavaFuelLeft < maxTankFuel - 4) {
            lavaFuelLeft += 5;
            // The bucket is swapped for an empty bucket in the same slot.
            inventory.setStackInSlot(LAVA_INPUT_SLOT, new ItemStack(Items.f_42446_));
        }
    }

    /**
     * See if it's time to fill the water tank.
     * A water bucket fills the water tank by five units.
     */
    private void consumeWater() {
        ItemStack water = inventory.getStackInSlot(WATER_INPUT_SLOT);
        if(!water.m_41619_() && isWaterBucket(water) && waterFuelLeft < maxTankFuel - 4) {
            waterFuelLeft += 5;
            inventory.setStackInSlot(WATER_INPUT_SLOT, new ItemStack(Items.f_42446_));
        }
    }


    public static void tick(Level level, BlockPos pos, BlockState blockState, ObsidianBakeryBlockEntity entity) {
        // Runs only on the server.
        if(level == null || level.m_5776_())
            return;

        boolean baking = entity.isObsidianBaking();

        // Buckets are drained before the fuel check, so a bucket inserted this tick can already
        // power the bake.
        entity.consumeLava();
        entity.consumeWater();

        //Begins the baking sequence.
        if(entity.canBakeObsidian() && entity.canOutput()) {
            if(!baking) {
                baking = true;
            }

            //Makes sure that we're still able to bake.
            if(baking) {
                entity.doObsidianBaking();

                BlockState state = blockState.m_61124_(ObsidianBakeryBlock.LIT, true);
                // Flag 2 sends the state change to clients without the neighbour update that flag
                // 1 would add.
                level.m_7731_(pos, state, 2);
            }
        } else {
            //Tells the entity to sync.
            entity.m_6596_();

            // With no fuel or no output room, any bake in progress is discarded and the fuel it
            // would have used is not spent.
            entity.maxBakingTime = -1;
            entity.bakingTimeLeft = -1;

            BlockState state = blockState.m_61124_(ObsidianBakeryBlock.LIT, false);
            level.m_7731_(pos, state, 2);
        }
    }

    @Override
    public void m_183515_(@Nonnull CompoundTag compound) {
        super.m_183515_(compound);

        compound.m_128365_(INVENTORY_TAG, inventory.serializeNBT());

        compound.m_128376_(BAKING_TIME_LEFT_TAG, bakingTimeLeft);
        compound.m_128376_(MAX_BAKING_TIME_TAG, maxBakingTime);

        compound.m_128376_(LAVA_FUEL_LEFT_TAG, lavaFuelLeft);
        compound.m_128376_(WATER_FUEL_LEFT_TAG, waterFuelLeft);

        compound.m_128376_(MAX_TANK_FUEL_TAG, maxTankFuel);
    }

    @Override
    public void m_142466_(@Nonnull CompoundTag compound) {
        super.m_142466_(compound);

        inventory.deserializeNBT(compound.m_128469_(INVENTORY_TAG));

        // If a tag is missing, its value reads as 0. That leaves the tanks at 0 and maxTankFuel at
        // 0, which blocks all refills.
        bakingTimeLeft = compound.m_128448_(BAKING_TIME_LEFT_TAG);
        maxBakingTime = compound.m_128448_(MAX_BAKING_TIME_TAG);

        lavaFuelLeft = compound.m_128448_(LAVA_FUEL_LEFT_TAG);
        waterFuelLeft = compound.m_128448_(WATER_FUEL_LEFT_TAG);

        maxTankFuel = compound.m_128448_(MAX_TANK_FUEL_TAG);
    }

    @Nonnull
    @Override
    public Component m_5446_() {
        return new TranslatableComponent(ModBlocks.OBSIDIAN_BAKERY.get().m_7705_());
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        return new ObsidianBakeryMenu(id, inventory, this);
    }
}
