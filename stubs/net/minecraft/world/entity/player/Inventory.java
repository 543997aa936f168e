// Stand-in for the host (Minecraft), not the real class: a player's 36 slots, hotbar first.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final Player f_35978_;
    public final NonNullList<ItemStack> f_35974_ = NonNullList.withSize(36, ItemStack.f_41583_);

    public Inventory(Player player) { this.f_35978_ = player; }

    public Component getDisplayName() { return new TranslatableComponent("container.inventory"); }

    @Override public int getContainerSize() { return f_35974_.size(); }
    @Override public ItemStack getItem(int slot) { return f_35974_.get(slot); }
    @Override public void setItem(int slot, ItemStack stack) { f_35974_.set(slot, stack); }

    /** Adds the stack onto a like stack with room, else into the first empty slot; false if it fits nowhere. */
    public boolean m_36054_(ItemStack stack) {
        // Unlike Minecraft, the given stack is never shrunk, and a partial fit adds nothing.
        for (ItemStack there : f_35974_) {
            if (ItemStack.isSameItemSameTags(stack, there) && there.m_41613_() + stack.m_41613_() <= there.getMaxStackSize()) {
                there.m_41769_(stack.m_41613_());
                return true;
            }
        }
        for (int slot = 0; slot < f_35974_.size(); slot++) {
            if (f_35974_.get(slot).m_41619_()) {
                f_35974_.set(slot, stack.m_41777_());
                return true;
            }
        }
        return false;
    }
}
