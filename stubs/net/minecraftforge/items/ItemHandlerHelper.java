// Stand-in for the host (Forge), not the real class: the comparator signal of an item handler.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
    /** 0 when empty or null, else 1 plus 14 times the average fullness of the slots, rounded down. */
    public static int calcRedstoneFromInventory(IItemHandler handler) {
        if (handler == null) return 0;
        float fullness = 0;
        boolean any = false;
        for (int slot = 0; slot < handler.getSlots(); slot++) {
            ItemStack stack = handler.getStackInSlot(slot);
            if (!stack.m_41619_()) {
                fullness += (float) stack.m_41613_() / Math.min(handler.getSlotLimit(slot), stack.getMaxStackSize());
                any = true;
            }
        }
        return (int) Math.floor(fullness / handler.getSlots() * 14) + (any ? 1 : 0);
    }
}
