// Stand-in for the host (Forge), not the real class: a menu slot over one slot of an item handler.
package net.minecraftforge.items;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Unlike Forge's, this stub doesn't override remove or mayPickup to go through extractItem.
 */
public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;

    public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) {
        super(new SimpleContainer(0), index, x, y);
        this.itemHandler = itemHandler;
    }

    @Override public ItemStack m_7993_() { return itemHandler.getStackInSlot(getContainerSlot()); }

    @Override
    public boolean mayPlace(ItemStack stack) { return !stack.m_41619_() && itemHandler.isItemValid(getContainerSlot(), stack); }

    @Override
    public int getMaxStackSize(ItemStack stack) { return Math.min(itemHandler.getSlotLimit(getContainerSlot()), stack.getMaxStackSize()); }

    @Override
    public void m_5852_(ItemStack stack) {
        ((IItemHandlerModifiable) itemHandler).setStackInSlot(getContainerSlot(), stack);
        m_6654_();
    }
}
