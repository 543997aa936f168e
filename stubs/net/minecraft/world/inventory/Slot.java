// Stand-in for the host (Minecraft), not the real class: one slot of a container, placed in a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    public final Container container;
    /** The slot's index in its menu. */
    public int index;
    public final int x;
    public final int y;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public int getContainerSlot() { return slot; }
    public ItemStack m_7993_() { return container.getItem(slot); }
    public boolean m_6657_() { return !m_7993_().m_41619_(); }
    public boolean mayPlace(ItemStack stack) { return true; }
    /**
     * Capped at 64 here; the game takes the container's own limit, so a container allowing less is
     * not honoured.
     */
    public int getMaxStackSize(ItemStack stack) { return Math.min(64, stack.getMaxStackSize()); }

    public void m_5852_(ItemStack stack) {
        container.setItem(slot, stack);
        m_6654_();
    }

    public void m_6654_() { container.setChanged(); }

    public void m_142406_(Player player, ItemStack stack) { m_6654_(); }
}
