/*
 * Runs a three-slot washing machine on the server. Each tick it first refills an internal water
 * tank from buckets in slot 1. Then, while slot 0 holds Items.f_42583_, the tank is not empty and
 * slot 2 can take one more WET_SKIN, it counts down a 150-tick timer and turns one input and one
 * water unit into one WET_SKIN. Progress and tank level live in public short fields that tick
 * changes, the save methods write under fixed tags and the menu hands to the screen. Any tick
 * where the conditions fail resets the timer, and the block's LIT property follows whether a wash
 * step ran.
 */
package com.branetro.zackextensions.block.fleshlaundry;

import com.branetro.zackextensions.init.ModBlockEntities;
import com.branetro.zackextensions.init.ModBlocks;
import com.branetro.zackextensions.init.ModItems;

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

public class FleshLaundryBlockEntity extends BlockEntity implements MenuProvider {
    public FleshLaundryBlockEntity(BlockPos blockPos,BlockState blockState) {
        super(ModBlockEntities.FLESH_LAUNDRY.get(), blockPos, blockState);
    }
    public static final int FLESH_INPUT_SLOT = 0;
    public static final int WATER_INPUT_SLOT = 1;
    public static final int SKIN_OUTPUT_SLOT = 2;
    private static final String INVENTORY_TAG = "inventory";
    private static final String WASH_TIME_LEFT_TAG = "washTimeLeft";
    private static final String MAX_WASH_TIME_TAG = "maxWashTime";
    private static final String WATER_FUEL_LEFT_TAG = "waterFuelLeft";
    private static final String MAX_TANK_FUEL_TAG = "maxTankFuel";



    /**
     * -1 means no wash in progress, and a value above 0 counts the ticks remaining; doSkinWashing
     * tests for -1, not 0, to start a new cycle.
     */
    public short washTimeLeft = -1;
    /**
     * Length of the current cycle: 150 once started, -1 after a reset in tick.
     */
    public short maxWashTime = -1;
    /**
     * Water units in the tank; each finished wash subtracts one and each bucket adds five.
     */
    public short waterFuelLeft = 0;
    public short maxTankFuel = 20; //water units; 1 water bucket = 5 rotten flesh, so the tank holds 4 buckets.

    /**
     * Holds the three slot indices above; isItemValid admits only Items.f_42583_ in slot 0,
     * Items.f_42447_ in slot 1 and WET_SKIN in slot 2, and any change made through the handler
     * also calls the entity's m_6596_.
     */
    public ItemStackHandler inventory = new ItemStackHandler(3){

        @Override
        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            return switch (slot) {
                case FLESH_INPUT_SLOT -> isInput(stack);
                case WATER_INPUT_SLOT -> isWaterBucket(stack);
                case SKIN_OUTPUT_SLOT -> isOutput(stack);
                default -> false;
            };

        }
        @Override
        protected void onContentsChanged(int slot){
            super.onContentsChanged(slot);
            FleshLaundryBlockEntity.this.m_6596_();
        }
    };
    //Slot validators used by isItemValid
    private boolean isInput(@Nonnull ItemStack stack) {
        if(stack.m_41619_()) return false;
        return stack.m_41720_() == Items.f_42583_;
    }
    private boolean isWaterBucket(@Nonnull ItemStack stack) {
        if(stack.m_41619_()) return false;
        return stack.m_41720_() == Items.f_42447_;
    }
    private boolean isOutput(@Nonnull ItemStack stack) {
        if(stack.m_41619_()) return false;
        return stack.m_41720_()==ModItems.WET_SKIN.get();
    }
    private boolean isWashingSkin(){
        return this.washTimeLeft >0;
    }
    /**
     * Needs an input item and at least one water unit; room in the output is checked separately by
     * canOutput.
     */
    private boolean canWashFlesh(){
    ItemStack input = this.inventory.getStackInSlot(FLESH_INPUT_SLOT);
    if (input.m_41619_()) return false;
        return input.m_41720_()==Items.f_42583_ && waterFuelLeft>0;}
    /**
     * Simulated insert (last argument true) of one WET_SKIN: an empty leftover means the output
     * slot is empty or holds a matching stack with room, and the slot itself is left unchanged.
     */
    private boolean canOutput(){
         ItemStack leftover = this.inventory.insertItem(SKIN_OUTPUT_SLOT, new ItemStack(ModItems.WET_SKIN.get()), true);
         return leftover.m_41619_();
    }
    /**
     * Refills only when a whole bucket fits: with maxTankFuel 20 the test waterFuelLeft < 16 lets
     * 15 become 20 but leaves 16 alone, so the tank does not pass 20. The bucket is then swapped
     * for Items.f_42446_.
     */
    private void consumeWater(){
        ItemStack itemstack = this.inventory.getStackInSlot(WATER_INPUT_SLOT);
        if(!itemstack.m_41619_()&&isWaterBucket(itemstack)&&waterFuelLeft<maxTankFuel-4){
            waterFuelLeft+=5;
            this.inventory.setStackInSlot(WATER_INPUT_SLOT, new ItemStack(Items.f_42446_));
        }
    }
    /**
     * The first call only starts the cycle at 150 and each later call counts down, so one skin
     * takes 151 qualifying ticks. On reaching 0 it spends one water unit, adds one WET_SKIN,
     * removes one input and returns to -1 so the next call starts over.
     */
    private void doSkinWashing(){
        if(washTimeLeft==-1){
            this.maxWashTime = 150;
            this.washTimeLeft=this.maxWashTime;
        }
        else{
            this.washTimeLeft--;
            if(this.washTimeLeft==0){
                this.waterFuelLeft--;
                ItemStack input = this.inventory.getStackInSlot(FLESH_INPUT_SLOT);
                ItemStack output = this.inventory.getStackInSlot(SKIN_OUTPUT_SLOT);
                if(output.m_41619_()) this.inventory.setStackInSlot(SKIN_OUTPUT_SLOT, new ItemStack(ModItems.WET_SKIN.get()));
                else output.m_41769_(1);

                input.m_41774_(1);
                this.washTimeLeft=-1;
                // The grow and shrink above edit the stacks in place, which does not pass through
                // the handler's onContentsChanged, so m_6596_ is called here directly.
                this.m_6596_();
            }
        }
    }
    /**
     * Static per-tick entry point; consumeWater runs first, so a bucket placed in an empty tank
     * lets the same tick's check pass.
     */
    public static void tick(Level level, BlockPos blockPos, BlockState blockState, FleshLaundryBlockEntity entity){
        if(level==null||level.m_5776_()) return;
        boolean washing = entity.isWashingSkin();
        BlockState newState;
        entity.consumeWater();

        if (entity.canWashFlesh()&&entity.canOutput()){
            if(!washing){
                washing=true;
            }
            if(washing) {
                entity.doSkinWashing();
                newState= blockState.m_61124_(FleshLaundryBlock.LIT, true);
                level.m_7731_(blockPos, newState, 2);
            }
        }
        else{
            entity.m_6596_();
            entity.maxWashTime=-1;entity.washTimeLeft=-1;
            newState= blockState.m_61124_(FleshLaundryBlock.LIT, false);
            level.m_7731_(blockPos, newState, 2);
        }
    }

    @Override
    public void m_183515_(@Nonnull CompoundTag compound) {
        super.m_183515_(compound);
        compound.m_128365_(INVENTORY_TAG, this.inventory.serializeNBT());
        compound.m_128376_(WASH_TIME_LEFT_TAG, this.washTimeLeft);
        compound.m_128376_(MAX_WASH_TIME_TAG, this.maxWashTime);
        compound.m_128376_(WATER_FUEL_LEFT_TAG, this.waterFuelLeft);
        compound.m_128376_(MAX_TANK_FUEL_TAG,this.maxTankFuel);
    }
    @Override
    public void m_142466_(@Nonnull CompoundTag compound) {
        super.m_142466_(compound);
        this.inventory.deserializeNBT(compound.m_128469_(INVENTORY_TAG));
        this.washTimeLeft = compound.m_128448_(WASH_TIME_LEFT_TAG);
        this.maxWashTime =compound.m_128448_(MAX_WASH_TIME_TAG);
        this.waterFuelLeft =compound.m_128448_(WATER_FUEL_LEFT_TAG);
        // maxTankFuel is restored from the save as well, so the tank size follows the stored value
        // instead of the field's initial 20.
        this.maxTankFuel =compound.m_128448_(MAX_TANK_FUEL_TAG);
    }
@Nonnull
    public Component m_5446_() {
        return new TranslatableComponent(ModBlocks.FLESH_LAUNDRY.get().m_7705_());

}
    @Nullable
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        return new FleshLaundryMenu(id, inventory, this);
    }
    }
