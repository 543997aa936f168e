/*
 * Runs a furnace with two input slots and two output slots, where each input is smelted on its
 * own; the inputs share one fuel slot and one smelt timer whose length is the speed passed to the
 * constructor. The static tick drives the furnace when m_5776_ is false. It counts fuel down and
 * asks canSmelt whether some input has a result that fits an output. It then burns new fuel
 * through burnFuel when needed and advances doSmelting, which hands finished items to
 * finishSmelting. One ItemStackHandler holds every item: the menu reads it, it is saved and loaded
 * with the four timers, and it is exposed per side through ranged capability wrappers.
 */
package com.branetro.zackextensions.block.abstractfurnace;

import com.branetro.zackextensions.block.goldfurnace.GoldFurnaceBlock;

import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.FurnaceBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.RangedWrapper;

public abstract class ZackAbstractFurnaceBlockEntity extends AbstractFurnaceBlockEntity
{
	/**
	 * Slot indices into inventory; the menu adds its first five slots in this order, and the
	 * capability wrappers split them into the ranges 0, 1–2 and 3–4.
	 */
	public static final int FUEL_SLOT = 0;
	public static final int INPUT_SLOT1 = 1;
	public static final int INPUT_SLOT2 = 2;
	public static final int OUTPUT_SLOT1 = 3;
	public static final int OUTPUT_SLOT2 = 4;

	/**
	 * NBT keys; m_142466_ reads exactly the keys that m_183515_ writes, so renaming a key on one
	 * side only loses that saved value.
	 */
	private static final String INVENTORY_TAG = "inventory";
	private static final String SMELT_TIME_LEFT_TAG = "smeltTimeLeft";
	private static final String MAX_SMELT_TIME_TAG = "maxSmeltTime";
	private static final String FUEL_TIME_LEFT_TAG = "fuelTimeLeft";
	private static final String MAX_FUEL_TIME_TAG = "maxFuelTime";

	/**
	 * Five-slot store behind the menu and every capability; isItemValid sorts stacks by slot
	 * index, and any index beyond 4 accepts nothing.
	 */
	public ItemStackHandler inventory = new ItemStackHandler(5)
	{
		@Override
		public boolean isItemValid(final int slot, @Nonnull final ItemStack stack)
		{
			switch (slot)
			{
				case FUEL_SLOT:
					return FurnaceBlockEntity.m_58399_(stack);
				case INPUT_SLOT1:
					return isInput(stack);
				case INPUT_SLOT2:
					return isInput(stack);
				// Output slots accept only a stack that m_41746_ matches against the result of the
				// item now in either input.
				case OUTPUT_SLOT1:
					return isOutput(stack);
				case OUTPUT_SLOT2:
					return isOutput(stack);
				default:
					return false;
			}
		}

		@Override
		protected void onContentsChanged(final int slot)
		{
			super.onContentsChanged(slot);
			// Calls m_6596_ on the outer block entity, so every slot change reaches it, including
			// setStackInSlot calls made during tick.
			ZackAbstractFurnaceBlockEntity.this.m_6596_();
		}
	};

	/**
	 * Timers start at -1, meaning idle: doSmelting treats -1 as no smelt running, and tick resets
	 * to -1 when nothing can smelt. They are shorts, so the menu's setters narrow ints back to
	 * short.
	 */
	public short smeltTimeLeft = -1;
	public short maxSmeltTime = -1;

	/**
	 * isSmelting reports a smelt only while fuelTimeLeft is above zero; burnFuel sets both fuel
	 * fields to the burn time, or both to -1 when nothing burns.
	 */
	public short fuelTimeLeft = -1;
	public short maxFuelTime = -1;

	/**
	 * Ticks that one smelt takes, returned by getSmeltTime and copied into maxSmeltTime at the
	 * start of each smelt.
	 */
	private short smeltSpeed = 0;

	/**
	 * Smelting state as of the previous tick, so tick only sets LIT and calls m_6596_ when
	 * smelting starts or stops.
	 */
	private boolean lastSmelting = false;

	public ZackAbstractFurnaceBlockEntity(final BlockEntityType<?> typeIn, final BlockPos pos, final BlockState state, final short speed)
	{
		super(typeIn, pos, state, RecipeType.f_44108_);

		smeltSpeed = speed;
	}

	/**
	 * A stack is input when m_41619_ is false for it, it has a recipe, and it fails the same
	 * FurnaceBlockEntity.m_58399_ test the fuel slot applies; a stack that passes both tests is
	 * never taken as input.
	 */
	private boolean isInput(@Nonnull final ItemStack stack)
	{
		if (stack.m_41619_())
			return false;

		return !getRecipe(stack).isEmpty() && !FurnaceBlockEntity.m_58399_(stack);
	}

	/**
	 * Matches against the results of both current inputs, so the set of valid output stacks
	 * changes as the inputs change; when neither input has a recipe, nothing is accepted.
	 */
	private boolean isOutput(@Nonnull final ItemStack stack)
	{
		final Optional<ItemStack> result1 = getResult(inventory.getStackInSlot(INPUT_SLOT1));
		final Optional<ItemStack> result2 = getResult(inventory.getStackInSlot(INPUT_SLOT2));

		return result1.isPresent() && ItemStack.m_41746_(result1.get(), stack) || result2.isPresent() && ItemStack.m_41746_(result2.get(), stack);
	}

	// Can return Optional<SmeltingRecipe>
	@Nonnull
	private Optional<SmeltingRecipe> getRecipe(final ItemStack input)
	{
		// Wraps the single stack in a one-slot SimpleContainer, so each input is matched alone and
		// never combined with the other input.
		return getRecipe(new SimpleContainer(input));
	}

	@Nonnull
	private Optional<SmeltingRecipe> getRecipe(final Container inventory)
	{
		// Looks up through f_58857_.m_7465_() with the same recipe type passed to super; f_58857_
		// must be non-null whenever this runs.
		return f_58857_.m_7465_().m_44015_(RecipeType.f_44108_, inventory, f_58857_);
	}

	// Can return Optional<ItemStack>
	@Nonnull
	private Optional<ItemStack> getResult(final ItemStack stack)
	{
		// The same container is used both to find the recipe and to build its result with m_5874_,
		// so the result belongs to exactly the matched stack.
		final SimpleContainer dummyInventory = new SimpleContainer(stack);

		return getRecipe(dummyInventory).map(recipe -> recipe.m_5874_(dummyInventory));
	}

	@Override
	public void m_142466_(final CompoundTag compound)
	{
		// After super has read its own data, reads back the inventory and the four shorts that
		// m_183515_ writes under the same keys.
		super.m_142466_(compound);

		inventory.deserializeNBT(compound.m_128469_(INVENTORY_TAG));
		smeltTimeLeft = compound.m_128448_(SMELT_TIME_LEFT_TAG);
		maxSmeltTime = compound.m_128448_(MAX_SMELT_TIME_TAG);
		fuelTimeLeft = compound.m_128448_(FUEL_TIME_LEFT_TAG);
		maxFuelTime = compound.m_128448_(MAX_FUEL_TIME_TAG);
	}

	@Override
	public void m_183515_(final CompoundTag compound)
	{
		super.m_183515_(compound);

		// Stores the handler's own serialized tag under INVENTORY_TAG, apart from whatever super
		// writes.
		compound.m_128365_(INVENTORY_TAG, inventory.serializeNBT());
		compound.m_128376_(SMELT_TIME_LEFT_TAG, smeltTimeLeft);
		compound.m_128376_(MAX_SMELT_TIME_TAG, maxSmeltTime);
		compound.m_128376_(FUEL_TIME_LEFT_TAG, fuelTimeLeft);
		compound.m_128376_(MAX_FUEL_TIME_TAG, maxFuelTime);
	}

	@Override
	public void invalidateCaps()
	{
		// Invalidates all four LazyOptionals handed out by getCapability, along with super's
		// capabilities.
		super.invalidateCaps();
		extCap.invalidate();
		extCapUp.invalidate();
		extCapDown.invalidate();
		extCapSides.invalidate();
	}

	@Override
	public boolean m_7155_(final int slot, final ItemStack stack, @Nullable final Direction side)
	{
		// Ignores the side and applies the same slot rules as m_7013_.
		return m_7013_(slot, stack);
	}

	@Override
	public boolean m_7157_(final int slot, final ItemStack stack, final Direction side)
	{
		// From below, the fuel slot only yields stacks of Items.f_42447_ or Items.f_42446_; every
		// other slot and side passes.
		if (side == Direction.DOWN && slot == FUEL_SLOT)
		{
			return stack.m_150930_(Items.f_42447_) || stack.m_150930_(Items.f_42446_);
		}

		return true;
	}

	@Override
	public boolean m_7013_(final int slot, final ItemStack stack)
	{
		// Output slots never accept placement here. The fuel slot accepts anything with a positive
		// burn time, or Items.f_42446_ when it does not already hold that item. Input slots accept
		// anything.
		if (slot == OUTPUT_SLOT1 || slot == OUTPUT_SLOT2) return false;
		if (slot == FUEL_SLOT)
		{
			final ItemStack itemStack = inventory.getStackInSlot(FUEL_SLOT);
			return ForgeHooks.getBurnTime(stack, RecipeType.f_44108_) > 0 || stack.m_150930_(Items.f_42446_) && !itemStack.m_150930_(Items.f_42446_);
		}
		return true;
	}

	/**
	 * RangedWrapper ranges are half-open: up covers slots 1–2, down covers 3–4, the sides cover
	 * slot 0 alone, and extCap covers all five for a null side.
	 */
	private final LazyOptional<ItemStackHandler> extCap = LazyOptional.of(() -> inventory);
	private final LazyOptional<IItemHandlerModifiable> extCapUp = LazyOptional.of(() -> new RangedWrapper(inventory, INPUT_SLOT1, OUTPUT_SLOT1));
	private final LazyOptional<IItemHandlerModifiable> extCapDown = LazyOptional.of(() -> new RangedWrapper(inventory, OUTPUT_SLOT1, 5));
	private final LazyOptional<IItemHandlerModifiable> extCapSides = LazyOptional.of(() -> new RangedWrapper(inventory, FUEL_SLOT, INPUT_SLOT1));

	@Override
	@Nonnull
	public <T> LazyOptional<T> getCapability(@Nonnull final Capability<T> cap, @Nullable final Direction side)
	{
		// Answers only the item-handler capability, and only while f_58859_ is false; every other
		// request goes to super.
		if (!this.f_58859_ && cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
		{
			if (side != null)
			{
				if (side == Direction.UP)
				{
					return extCapUp.cast();
				}
				if (side == Direction.DOWN)
				{
					return extCapDown.cast();
				}
				return extCapSides.cast();
			}
			return extCap.cast();
		}
		return super.getCapability(cap, side);
	}

	@Override
	public void onLoad()
	{
		super.onLoad();

		// Seeds lastSmelting from the loaded fuel timer, so the first tick after loading does not
		// see a state change that did not happen.
		if (f_58857_ != null && !f_58857_.f_46443_)
		{
			lastSmelting = isSmelting();
		}
	}

	/**
	 * Picks OUTPUT_SLOT1 when m_41619_ is true for its stack, otherwise OUTPUT_SLOT2 even if that
	 * slot is also filled.
	 */
	public int getFreeResultSlot()
	{
		final ItemStack result = inventory.getStackInSlot(OUTPUT_SLOT1);
		return result.m_41619_() ? OUTPUT_SLOT1 : OUTPUT_SLOT2;
	}

	private short getSmeltTime()
	{
		return smeltSpeed;
	}

	/**
	 * Works on the m_41777_ result of the fuel stack and writes it back with setStackInSlot so
	 * onContentsChanged fires. Example: a burn time of 1600 sets fuelTimeLeft and maxFuelTime to
	 * 1600. The stack is then replaced by Items.f_42446_ when it is Items.f_42448_, or by its
	 * container item, or reduced with m_41774_(1).
	 */
	private boolean burnFuel()
	{
		final ItemStack fuel = inventory.getStackInSlot(FUEL_SLOT).m_41777_();
		if (!fuel.m_41619_())
		{
			final int burnTime = ForgeHooks.getBurnTime(fuel, RecipeType.f_44108_);
			if (burnTime > 0)
			{
				fuelTimeLeft = maxFuelTime = (short) burnTime;

				if (fuel.m_41720_() == Items.f_42448_)
				{
					System.out.print("BUCKET!");
					inventory.setStackInSlot(FUEL_SLOT, new ItemStack(Items.f_42446_));
				}
				else if (fuel.hasContainerItem())
				{
					inventory.setStackInSlot(FUEL_SLOT, fuel.getContainerItem());
				}
				else
				{
					fuel.m_41774_(1);
					inventory.setStackInSlot(FUEL_SLOT, fuel);
				}

				return true;
			}
		}

		// Nothing burnable: both fuel timers return to -1, so isSmelting stays false.
		maxFuelTime = fuelTimeLeft = -1;
		return false;
	}

	private boolean isSmelting()
	{
		return fuelTimeLeft > 0;
	}

	public static void tick(final Level level, final BlockPos pos, final BlockState blockState, final ZackAbstractFurnaceBlockEntity entity)
	{
		// Returns at once without a level or when m_5776_ is true; all of the furnace's state
		// changes happen past this point.
		if (level == null || level.m_5776_()) return;

		boolean smelting = false;

		// Counts down fuel lit on an earlier tick; smelting stays true for this tick even when the
		// count reaches zero now.
		if (entity.isSmelting())
		{
			smelting = true;
			entity.fuelTimeLeft--;
		}

		// Reads the slots through m_41777_, so the checks that follow leave the inventory as it
		// is.
		final ItemStack input1 = entity.inventory.getStackInSlot(INPUT_SLOT1).m_41777_();
		final ItemStack input2 = entity.inventory.getStackInSlot(INPUT_SLOT2).m_41777_();

		// New fuel is burned only when something can be smelted, so an idle furnace keeps its
		// fuel.
		if (entity.canSmelt(input1, input2))
		{
			if (!smelting)
			{
				if (entity.burnFuel())
				{
					smelting = true;
				}
			}
			if (smelting)
			{
				entity.doSmelting();

				// While smelting, LIT is written as true on every tick, not only when the state
				// changes.
				final BlockState newState = blockState.m_61124_(GoldFurnaceBlock.LIT, true);
				level.m_7731_(pos, newState, 2);
			}
			else if (entity.smeltTimeLeft < entity.maxSmeltTime)
			{
				// Without fuel, progress runs backwards. Example: with maxSmeltTime 100 and 40
				// left, smeltTimeLeft climbs back to 100 after 60 ticks without fuel.
				entity.smeltTimeLeft++;
			}
		}
		else
		{
			// Nothing can smelt, so the smelt timer is cleared and the next smelt starts fresh in
			// doSmelting.
			entity.smeltTimeLeft = entity.maxSmeltTime = -1;
		}

		// Compared with last tick's value, so m_6596_ and the LIT update are issued only on a
		// transition.
		if (entity.lastSmelting != smelting)
		{
			entity.m_6596_();

			final BlockState newState = blockState.m_61124_(GoldFurnaceBlock.LIT, smelting);
			level.m_7731_(pos, newState, 2);

			entity.lastSmelting = smelting;
		}
	}

	/**
	 * The first input that has a result and passes isInput decides the answer; INPUT_SLOT2 is
	 * examined only when INPUT_SLOT1 does not qualify. An output counts only when a simulated
	 * insert takes the whole result.
	 */
	private boolean canSmelt(final ItemStack slot1, final ItemStack slot2)
	{
		final ItemStack result1 = getResult(slot1).orElse(ItemStack.f_41583_);
		final ItemStack result2 = getResult(slot2).orElse(ItemStack.f_41583_);

		if (!result1.m_41619_() && isInput(slot1))
		{
			final boolean canExport1 = this.inventory.insertItem(OUTPUT_SLOT1, result1, true).m_41619_();
			final boolean canExport2 = this.inventory.insertItem(OUTPUT_SLOT2, result1, true).m_41619_();
			return canExport1 || canExport2;
		}
		else if (!result2.m_41619_() && isInput(slot2))
		{
			final boolean canExport1 = this.inventory.insertItem(OUTPUT_SLOT1, result2, true).m_41619_();
			final boolean canExport2 = this.inventory.insertItem(OUTPUT_SLOT2, result2, true).m_41619_();
			return canExport1 || canExport2;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Returns OUTPUT_SLOT1 when a simulated insert of the whole result leaves nothing there,
	 * otherwise OUTPUT_SLOT2 under the same test, otherwise -1. It also returns -1 when the stack
	 * has no result or fails isInput.
	 */
	private int getExportSlot(final ItemStack slot)
	{
		final ItemStack result = getResult(slot).orElse(ItemStack.f_41583_);

		if (!result.m_41619_() && isInput(slot))
		{
			final boolean canExport1 = this.inventory.insertItem(OUTPUT_SLOT1, result, true).m_41619_();
			final boolean canExport2 = this.inventory.insertItem(OUTPUT_SLOT2, result, true).m_41619_();

			if (canExport1)
			{
				return OUTPUT_SLOT1;
			}
			else if (canExport2)
			{
				return OUTPUT_SLOT2;
			}

			return -1;
		}
		else
		{
			return -1;
		}
	}

	private void doSmelting()
	{
		// A value of -1 means no smelt is running, so this call only loads the timer. With speed
		// 100, a smelt takes 101 calls: one to load, then 100 decrements to zero.
		if (smeltTimeLeft == -1)
		{
			smeltTimeLeft = maxSmeltTime = getSmeltTime();
		}
		else
		{
			smeltTimeLeft--;
			if (smeltTimeLeft == 0)
			{
				final ItemStack input1 = inventory.getStackInSlot(INPUT_SLOT1).m_41777_();
				final ItemStack input2 = inventory.getStackInSlot(INPUT_SLOT2).m_41777_();
				final ItemStack result1 = getResult(input1).orElse(ItemStack.f_41583_);
				final ItemStack result2 = getResult(input2).orElse(ItemStack.f_41583_);
				// Both inputs finish on the same tick when each has room; an input whose result
				// does not fit keeps its items.
				final int exportSlot1 = getExportSlot(input1);
				if (exportSlot1 != -1)
				{
					finishSmelting(input1, result1, INPUT_SLOT1, exportSlot1);
				}
				// Found only after the first input has finished, so this check sees the outputs as
				// the first result left them.
				final int exportSlot2 = getExportSlot(input2);
				if (exportSlot2 != -1)
				{
					finishSmelting(input2, result2, INPUT_SLOT2, exportSlot2);
				}
				// Reset to -1 so the next call loads a fresh timer.
				smeltTimeLeft = -1;
			}
		}
	}

	/**
	 * Inserts the result for real, then writes the input's container item or the input after
	 * m_41774_(1) into slotIn; input should be the stack the caller read from slotIn, since it is
	 * written back there.
	 */
	public void finishSmelting(@Nonnull final ItemStack input, final ItemStack result, final int slotIn, final int slotOut)
	{
		inventory.insertItem(slotOut, result, false);

		if (input.hasContainerItem())
		{
			inventory.setStackInSlot(slotIn, input.getContainerItem());
		}
		else
		{
			input.m_41774_(1);
			inventory.setStackInSlot(slotIn, input);
		}
	}
}
