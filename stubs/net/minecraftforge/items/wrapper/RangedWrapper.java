// Stand-in for the host (Forge), not the real class: a window [min, max) onto another handler's slots.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public class RangedWrapper implements IItemHandlerModifiable {
    private final IItemHandlerModifiable handler;
    private final int min;
    private final int max;

    public RangedWrapper(IItemHandlerModifiable handler, int minSlot, int maxSlotExclusive) {
        this.handler = handler;
        this.min = minSlot;
        this.max = maxSlotExclusive;
    }

    private int slot(int slot) {
        // Out-of-window slots throw here; Forge's RangedWrapper returns empty stacks, the stack
        // back on insert, 0 or false, and ignores sets.
        if (slot < 0 || slot >= max - min) throw new IndexOutOfBoundsException("Slot " + slot + " not in [0," + (max - min) + ")");
        return slot + min;
    }

    @Override public int getSlots() { return max - min; }
    @Override public ItemStack getStackInSlot(int slot) { return handler.getStackInSlot(slot(slot)); }
    @Override public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) { return handler.insertItem(slot(slot), stack, simulate); }
    @Override public ItemStack extractItem(int slot, int amount, boolean simulate) { return handler.extractItem(slot(slot), amount, simulate); }
    @Override public void setStackInSlot(int slot, ItemStack stack) { handler.setStackInSlot(slot(slot), stack); }
    @Override public int getSlotLimit(int slot) { return handler.getSlotLimit(slot(slot)); }
    @Override public boolean isItemValid(int slot, ItemStack stack) { return handler.isItemValid(slot(slot), stack); }
}
