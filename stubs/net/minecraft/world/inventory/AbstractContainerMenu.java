// Stand-in for the host (Minecraft), not the real class: a menu's slots and synced ints, and moving stacks between
// its slots.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.create();
    public final List<DataSlot> dataSlots = new ArrayList<>();
    private final MenuType<?> menuType;
    public final int containerId;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }

    protected Slot m_38897_(Slot slot) {
        slot.index = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    protected DataSlot m_38895_(DataSlot dataSlot) {
        dataSlots.add(dataSlot);
        return dataSlot;
    }

    public Slot m_38853_(int index) { return f_38839_.get(index); }

    /** Shift-click on a slot: what moved, or empty when nothing did. */
    public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }

    public abstract boolean m_6875_(Player player);

    /**
     * Moves the stack into the slots from start (inclusive) to end (exclusive), backwards when reverse: first onto
     * like stacks, then into the first empty slot that takes it, within each slot's limit. True if anything moved.
     */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int n = 0; n < end - start && !stack.m_41619_() && stack.getMaxStackSize() > 1; n++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
            ItemStack there = slot.m_7993_();
            int max = slot.getMaxStackSize(stack);
            // Minecraft merges without asking mayPlace; this stub refuses slots that reject the
            // stack.
            if (!there.m_41619_() && ItemStack.isSameItemSameTags(stack, there) && slot.mayPlace(stack) && there.m_41613_() < max) {
                int amount = Math.min(stack.m_41613_(), max - there.m_41613_());
                there.m_41769_(amount);
                stack.m_41774_(amount);
                slot.m_6654_();
                moved = true;
            }
        }
        for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
            if (slot.m_7993_().m_41619_() && slot.mayPlace(stack)) {
                ItemStack placed = stack.m_41777_();
                placed.setCount(Math.min(stack.m_41613_(), slot.getMaxStackSize(stack)));
                stack.m_41774_(placed.m_41613_());
                slot.m_5852_(placed);
                moved = true;
                break;
            }
        }
        return moved;
    }

    /** The menu stays usable while the block is still at its position and the player within 8 blocks. */
    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.getBlockState(pos).is(block)
                && player.distanceToSqr(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0, true);
    }
}
