/*
 * Builds the menu for a ZackAbstractFurnaceBlockEntity: the block entity's five handler slots come
 * first in handler order, followed by the player's main inventory and hotbar. Four int holders
 * read and write the block entity's timer fields, so their values travel with the menu. m_7648_
 * moves stacks between the block entity's slots and the player's, and the recipe-book methods
 * report slot counts and indices from the same layout.
 */
package com.branetro.zackextensions.block.abstractfurnace;

import com.branetro.zackextensions.util.FunctionalIntReferenceHolder;

import javax.annotation.Nonnull;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.StackedContents;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.inventory.RecipeBookType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Menu over the block entity's item handler. The validity and recipe checks read the block and
 * that handler.
 */
public abstract class ZackAbstractFurnaceMenu extends RecipeBookMenu<Container>
{
	/**
	 * The menu reads and writes this block entity's inventory and timer fields directly.
	 */
	public final ZackAbstractFurnaceBlockEntity ent;
	protected final Level level;

	public ZackAbstractFurnaceMenu(final MenuType menuType, final int windowID, final Inventory inventory, final ZackAbstractFurnaceBlockEntity entity)
	{
		super(menuType, windowID);

		ent = entity;
		level = inventory.f_35978_.f_19853_;

		// Each holder pairs a getter and a setter on one timer field, and the setter narrows the
		// int back to short; the order of these four calls fixes the order of the holders.
		m_38895_(new FunctionalIntReferenceHolder(() -> this.ent.smeltTimeLeft, v -> this.ent.smeltTimeLeft = (short) v));
		m_38895_(new FunctionalIntReferenceHolder(() -> this.ent.maxSmeltTime, v -> this.ent.maxSmeltTime = (short) v));
		m_38895_(new FunctionalIntReferenceHolder(() -> this.ent.fuelTimeLeft, v -> this.ent.fuelTimeLeft = (short) v));
		m_38895_(new FunctionalIntReferenceHolder(() -> this.ent.maxFuelTime, v -> this.ent.maxFuelTime = (short) v));

		// Menu slots 0 to 4 map one to one to handler slots FUEL_SLOT through OUTPUT_SLOT2, which
		// m_6650_ relies on when it fetches menu slots by handler index.
		m_38897_(new SlotItemHandler(ent.inventory, ZackAbstractFurnaceBlockEntity.FUEL_SLOT, 48, 53));

		m_38897_(new SlotItemHandler(ent.inventory, ZackAbstractFurnaceBlockEntity.INPUT_SLOT1, 39, 17));
		m_38897_(new SlotItemHandler(ent.inventory, ZackAbstractFurnaceBlockEntity.INPUT_SLOT2, 57, 17));

		m_38897_(new SlotItemHandler(ent.inventory, ZackAbstractFurnaceBlockEntity.OUTPUT_SLOT1, 116, 35));
		m_38897_(new SlotItemHandler(ent.inventory, ZackAbstractFurnaceBlockEntity.OUTPUT_SLOT2, 134, 35));

		for (int row = 0; row < 3; ++row)
		{
			for (int column = 0; column < 9; ++column)
			{
				// Player slots 9–35 in three rows of nine, 18 pixels apart. Example: row 1, column
				// 2 is inventory index 20 at x 44, y 102.
				m_38897_(new Slot(inventory, 9 + (row * 9) + column, 8 + (column * 18), 84 + (row * 18)));
			}
		}
		for (int column = 0; column < 9; ++column)
		{
			// Hotbar indices 0–8 on a single row at y 142.
			m_38897_(new Slot(inventory, column, 8 + (column * 18), 142));
		}
	}

	@Nonnull
	public ItemStack m_7648_(@Nonnull final Player player, final int index)
	{
		ItemStack newStack = ItemStack.f_41583_;

		final Slot slot = f_38839_.get(index);
		if (slot != null && slot.m_6657_())
		{
			final ItemStack stack = slot.m_7993_();

			newStack = stack.m_41777_();

			// slots is the number of menu slots ahead of the player's, found by subtracting the
			// size of f_35974_ from the total.
			final int slots = f_38839_.size() - player.m_150109_().f_35974_.size();

			// From the block entity's slots, the stack goes to the player range with the reverse
			// flag set. From the player's slots, it goes to the block entity's slots, where each
			// SlotItemHandler applies the handler's isItemValid.
			if (index < slots)
			{
				if (!m_38903_(stack, slots, f_38839_.size(), true)) return ItemStack.f_41583_;
			}
			else
			{
				if (!m_38903_(stack, 0, slots, false)) return ItemStack.f_41583_;
			}
			// After the move, an emptied slot is cleared and any other slot is marked changed.
			if (stack.m_41613_() == 0)
			{
				slot.m_5852_(ItemStack.f_41583_);
			}
			else
			{
				slot.m_6654_();
			}
			// If no items moved, empty is returned.
			if (stack.m_41613_() == newStack.m_41613_())
			{
				return ItemStack.f_41583_;
			}

			slot.m_142406_(player, stack);
		}
		return newStack;
	}

	@Override
	public boolean m_6875_(@Nonnull final Player player)
	{
		// Checks the player against this block entity's position and against the block of its
		// current state.
		return m_38889_(ContainerLevelAccess.m_39289_(level, ent.m_58899_()), player, ent.m_58900_().m_60734_());
	}

	@Override
	public void m_5816_(final StackedContents contents)
	{
		// Offers every handler slot to contents, including the fuel and output slots.
		for (int slot = 0; slot < ent.inventory.getSlots(); ++slot)
		{
			contents.m_36491_(ent.inventory.getStackInSlot(slot));
		}
	}

	@Override
	public void m_6650_()
	{
		// Clears the inputs and outputs but leaves the fuel; it passes handler indices as menu
		// indices, which the slot order in the constructor makes valid.
		m_38853_(ZackAbstractFurnaceBlockEntity.INPUT_SLOT1).m_5852_(ItemStack.f_41583_);
		m_38853_(ZackAbstractFurnaceBlockEntity.INPUT_SLOT2).m_5852_(ItemStack.f_41583_);
		m_38853_(ZackAbstractFurnaceBlockEntity.OUTPUT_SLOT1).m_5852_(ItemStack.f_41583_);
		m_38853_(ZackAbstractFurnaceBlockEntity.OUTPUT_SLOT2).m_5852_(ItemStack.f_41583_);
	}

	@Override
	public boolean m_6032_(final Recipe<? super Container> recipe)
	{
		// Each input is smelted on its own, as the block entity matches it.
		return recipe.m_5818_(new SimpleContainer(ent.inventory.getStackInSlot(ZackAbstractFurnaceBlockEntity.INPUT_SLOT1)), level)
				|| recipe.m_5818_(new SimpleContainer(ent.inventory.getStackInSlot(ZackAbstractFurnaceBlockEntity.INPUT_SLOT2)), level);
	}

	@Override
	public int m_6636_()
	{
		// Follows the block entity, so it switches to OUTPUT_SLOT2 once OUTPUT_SLOT1 holds
		// anything.
		return ent.getFreeResultSlot();
	}

	@Override
	public int m_6635_()
	{
		return 2;
	}

	public int m_6656_()
	{
		return 1;
	}

	@Override
	public int m_6653_()
	{
		// Equals the number of block entity slots added first in the constructor.
		return 5;
	}

	@Nonnull
	@Override
	public RecipeBookType m_5867_()
	{
		return RecipeBookType.FURNACE;
	}

	public boolean m_142157_(final int slot)
	{
		// Returns true for every slot except the fuel slot.
		return slot != ZackAbstractFurnaceBlockEntity.FUEL_SLOT;
	}
}
