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
}
