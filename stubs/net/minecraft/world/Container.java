// Stand-in for the host (Minecraft), not the real class: a fixed set of item slots.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize();
    ItemStack getItem(int slot);
    void setItem(int slot, ItemStack stack);

    /**
     * Minecraft's setChanged is abstract; here it does nothing.
     */
    default void setChanged() {}
}
