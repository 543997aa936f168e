/*
 * A disenchanting table block entity with a five-slot item handler, a countdown and book animation
 * state. Each tick, the static tick method first advances the book animation from the nearest
 * player's position. Then, unless level.m_5776_() is true, it checks the three input slots and the
 * two output slots. While the inputs are valid and both outputs are empty, doDisenchanting counts
 * from 400 to zero and then moves the item's enchantments onto a new Items.f_42690_ stack. The
 * timers and the inventory are written to NBT and read back from it.
 */
package com.branetro.zackextensions.block.disenchanttable;

import com.branetro.zackextensions.init.ModBlockEntities;
import com.branetro.zackextensions.init.ModBlocks;

import java.util.Collections;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.util.Mth;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

public class DisenchantTableBlockEntity extends BlockEntity implements MenuProvider {
    public static final int ENCHANTED_ITEM_SLOT = 0;
    public static final int LAPIS_LAZULI_SLOT = 1;
    public static final int BOOK_INPUT_SLOT = 2;
    public static final int DISENCHANTED_ITEM_SLOT = 3;
    public static final int BOOK_OUTPUT_SLOT = 4;

    private static final String INVENTORY_TAG = "inventory";
    private static final String DISENCHANT_TIME_LEFT_TAG = "disenchantTimeLeft";
    private static final String MAX_DISENCHANT_TIME_TAG = "maxDisenchantTime";


    /**
     * -1 means idle; doDisenchanting replaces -1 with 400 and counts down from there.
     */
    public short disenchantTimeLeft = -1;
    public short maxDisenchantTime = -1;
    public boolean outputWarning = false;
    public ItemStackHandler inventory = new ItemStackHandler(5) {
        @Override
        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            switch (slot) {
                case ENCHANTED_ITEM_SLOT:
                    return isEnchantedItem(stack);
                case LAPIS_LAZULI_SLOT:
                    return isLapisItem(stack);
                case BOOK_INPUT_SLOT:
                    return isRegularBook(stack);
                case DISENCHANTED_ITEM_SLOT:
                    // Both output slots accept any non-enchanted stack or Items.f_42690_, so no
                    // other enchanted item can be placed in them.
                    return isOutput(stack);
                case BOOK_OUTPUT_SLOT:
                    return isOutput(stack);
                default:
                    return false;
            }
        }

        @Override
        protected void onContentsChanged(int slot) {
            super.onContentsChanged(slot);
            DisenchantTableBlockEntity.this.m_6596_();
        }
    };

    public DisenchantTableBlockEntity(final BlockPos pos, final BlockState state) {
        super(ModBlockEntities.DISENCHANTING_TABLE.get(), pos, state);
    }

    private boolean isEnchantedItem(final ItemStack stack) {
        if (stack.m_41619_())
            return false;

        // Items.f_42690_ is excluded even when m_41793_ is true, so such a stack can never start a
        // disenchant.
        return stack.m_41793_() && stack.m_41720_() != Items.f_42690_;
    }

    private boolean isLapisItem(final ItemStack stack) {
        if (stack.m_41619_())
            return false;

        return stack.m_41720_() == Items.f_42534_;
    }

    private boolean isRegularBook(final ItemStack stack) {
        if (stack.m_41619_())
            return false;

        return stack.m_41720_() == Items.f_42517_;
    }

    private boolean isOutput(final ItemStack stack) {
        if (stack.m_41619_())
            return false;

        return stack.m_41720_() == Items.f_42690_ || !stack.m_41793_();
    }

    private boolean isDisenchanting() {
        return disenchantTimeLeft > 0;
    }

    private boolean canDisenchantItem(final ItemStack item, final ItemStack lapis, final ItemStack book) {
        return (isEnchantedItem(item) && isLapisItem(lapis) && isRegularBook(book));
    }

    /**
     * Both outputs must be empty, not merely able to stack, because completion overwrites them
     * with setStackInSlot.
     */
    private boolean isOutputFree() {
        ItemStack output1 = inventory.getStackInSlot(DISENCHANTED_ITEM_SLOT).m_41777_();
        ItemStack output2 = inventory.getStackInSlot(BOOK_OUTPUT_SLOT).m_41777_();

        return output1.m_41619_() && output2.m_41619_();
    }

    private void doDisenchanting() {
        // The first call only starts the timer; after the 400 decrements that follow, the result
        // appears on the 401st qualifying tick.
        if (disenchantTimeLeft == -1) {
            maxDisenchantTime = 400;
            disenchantTimeLeft = 400;
        } else {
            disenchantTimeLeft--;
            if (disenchantTimeLeft == 0) {
                // Get the stacks
                ItemStack enchantedItem = inventory.getStackInSlot(ENCHANTED_ITEM_SLOT).m_41777_();
                // Works on m_41777_ results, so shrinking lapis and book below does not touch the
                // handler's stacks until they are written back.
                ItemStack lapis = inventory.getStackInSlot(LAPIS_LAZULI_SLOT).m_41777_();
                ItemStack book = inventory.getStackInSlot(BOOK_INPUT_SLOT).m_41777_();

                // Get and cache the enchantments of the item
                Map enchantments = EnchantmentHelper.m_44831_(enchantedItem);

                // Shrink consumables
                lapis.m_41774_(1);
                book.m_41774_(1);

                // Make the new stacks
                inventory.setStackInSlot(ENCHANTED_ITEM_SLOT, ItemStack.f_41583_);
                // Each setStackInSlot fires onContentsChanged, which marks the entity changed.
                // Lapis and book each lose exactly one item, and a stack of one becomes empty.
                inventory.setStackInSlot(LAPIS_LAZULI_SLOT, lapis);
                inventory.setStackInSlot(BOOK_INPUT_SLOT, book);
                // The item keeps everything except its enchantments, which go onto a new
                // Items.f_42690_ stack in the book output slot.
                inventory.setStackInSlot(DISENCHANTED_ITEM_SLOT, removeEnchantments(enchantedItem));
                inventory.setStackInSlot(BOOK_OUTPUT_SLOT, addEnchantments(new ItemStack(Items.f_42690_), enchantments));

                // Back to idle; maxDisenchantTime stays 400 until the next tick finds the emptied
                // item slot and resets it to -1.
                disenchantTimeLeft = -1;
            }
        }
    }

    private ItemStack addEnchantments(final ItemStack item, final Map enchantments) {
        ItemStack copy = item.m_41777_();
        EnchantmentHelper.m_44865_(enchantments, copy);
        return copy;
    }

    private ItemStack removeEnchantments(final ItemStack item) {
        ItemStack copy = item.m_41777_();
        EnchantmentHelper.m_44865_(Collections.emptyMap(), copy);
        return copy;
    }

    public static void tick(final Level level, final BlockPos pos,  final BlockState state, final DisenchantTableBlockEntity entity) {
        // The animation runs before the early return, so it advances whichever way the m_5776_
        // check goes.
        DisenchantTableBlockEntity.bookAnimationTick(level, pos, state, entity);
        if (level == null || level.m_5776_())
            return;

        boolean disenchanting = entity.isDisenchanting();
        final ItemStack enchantedItem = entity.inventory.getStackInSlot(ENCHANTED_ITEM_SLOT).m_41777_();
        final ItemStack lapis = entity.inventory.getStackInSlot(LAPIS_LAZULI_SLOT).m_41777_();
        final ItemStack book = entity.inventory.getStackInSlot(BOOK_INPUT_SLOT).m_41777_();

        // Any missing or invalid input drops all progress: both timers go back to -1, so removing
        // lapis midway restarts the 400-tick count.
        if (!entity.canDisenchantItem(enchantedItem, lapis, book)) {
            entity.m_6596_();
            entity.maxDisenchantTime = -1;
            entity.disenchantTimeLeft = -1;
            return;
        }

        // A full output pauses rather than resets: the timer keeps its value and resumes once both
        // output slots are cleared.
        if (!entity.isOutputFree()) {
            entity.outputWarning = true;
            return;
        }

        if (!disenchanting) {
            disenchanting = true;
        }

        if (disenchanting)
            entity.doDisenchanting();
        entity.outputWarning = false;
    }

    private static final Random RANDOM = new Random();
    /**
     * Animation state; the o-prefixed fields hold the previous tick's values, copied before each
     * update.
     */
    public int time;
    public float flip;
    public float oFlip;
    public float flipT;
    public float flipA;
    public float open;
    public float oOpen;
    public float rot;
    public float oRot;
    public float tRot;

    public static void bookAnimationTick(final Level level, final BlockPos pos, final BlockState state, final DisenchantTableBlockEntity entity) {
        entity.oOpen = entity.open;
        entity.oRot = entity.rot;
        // Looks for a player around the block centre with 3.0 as the distance argument; if none is
        // found, the book closes and tRot drifts.
        Player player = level.m_45924_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, 3.0D, false);
        if (player != null) {
            double dx = player.m_20185_() - (pos.m_123341_() + 0.5D);
            double dz = player.m_20189_() - (pos.m_123343_() + 0.5D);
            entity.tRot = (float) Mth.m_14136_(dz, dx);
            entity.open += 0.1F; // Open the book
            // While the book is less than half open, or on a 1-in-40 roll, the flip target is
            // jittered. The loop retries until flipT changes, since nextInt(4) - nextInt(4) ranges
            // from -3 to 3 and can be 0.
            if (entity.open < 0.5F || RANDOM.nextInt(40) == 0) {
                float previousFlipT = entity.flipT;

                do {
                    entity.flipT += RANDOM.nextInt(4) - RANDOM.nextInt(4);
                } while(previousFlipT == entity.flipT);
            }
        } else {
            entity.tRot += 0.02F; // Slowly rotate while idle
            entity.open -= 0.1F; // Close the book
        }

        // Both angles are wrapped into [-pi, pi) so that the difference below stays within one
        // turn.
        while(entity.rot >= (float)Math.PI) {
            entity.rot -= ((float)Math.PI * 2F);
        }

        while(entity.rot < -(float)Math.PI) {
            entity.rot += ((float)Math.PI * 2F);
        }

        while(entity.tRot >= (float)Math.PI) {
            entity.tRot -= ((float)Math.PI * 2F);
        }

        while(entity.tRot < -(float)Math.PI) {
            entity.tRot += ((float)Math.PI * 2F);
        }

        float rotDiff;
        // rotDiff is wrapped the same way so the book turns the short way round: for rot 3.0 and
        // tRot -3.0, the raw -6.0 becomes about 0.28, and rot grows by about 0.11 this tick.
        for(rotDiff = entity.tRot - entity.rot; rotDiff >= (float)Math.PI; rotDiff -= ((float)Math.PI * 2F)) {
        }

        while(rotDiff < -(float)Math.PI) {
            rotDiff += ((float)Math.PI * 2F);
        }

        entity.rot += rotDiff * 0.4F; // Turn the book towards the target rotation
        // open is clamped to [0, 1], so from closed it takes 10 ticks of +0.1 to open fully, and
        // later ticks near a player do not overshoot.
        entity.open = Mth.m_14036_(entity.open, 0.0F, 1.0F);
        ++entity.time;
        entity.oFlip = entity.flip;
        // The page flip eases toward flipT: the speed is 40% of the gap, capped at 0.2, and flipA
        // moves 90% of the way to it. A gap of 2 gives 0.8, capped to 0.2, so flipA goes from 0 to
        // 0.18.
        float flipSpeed = (entity.flipT - entity.flip) * 0.4F;
        flipSpeed = Mth.m_14036_(flipSpeed, -0.2F, 0.2F);
        entity.flipA += (flipSpeed - entity.flipA) * 0.9F;
        entity.flip += entity.flipA; // Page flip speed applied to the flip position
    }

    @Override
    public void m_183515_(@Nonnull final CompoundTag compoundTag) {
        // Saves the handler contents under "inventory" and both timers as shorts, so a disenchant
        // in progress survives a reload.
        super.m_183515_(compoundTag);
        compoundTag.m_128365_(INVENTORY_TAG, this.inventory.serializeNBT());
        compoundTag.m_128376_(DISENCHANT_TIME_LEFT_TAG, this.disenchantTimeLeft);
        compoundTag.m_128376_(MAX_DISENCHANT_TIME_TAG, this.maxDisenchantTime);
    }

    @Override
    public void m_142466_(@Nonnull final CompoundTag compoundTag) {
        super.m_142466_(compoundTag);
        this.inventory.deserializeNBT(compoundTag.m_128469_(INVENTORY_TAG));
        this.disenchantTimeLeft = compoundTag.m_128448_(DISENCHANT_TIME_LEFT_TAG);
        this.maxDisenchantTime = compoundTag.m_128448_(MAX_DISENCHANT_TIME_TAG);
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(final int id, final Inventory inventory, final Player player) {
        return new DisenchantTableMenu(id, inventory, this);
    }

    @Override
    public Component m_5446_() {
        return new TranslatableComponent(ModBlocks.DISENCHANTING_TABLE.get().m_7705_());
    }
}
