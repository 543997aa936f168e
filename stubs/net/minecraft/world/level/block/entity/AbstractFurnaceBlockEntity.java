// Stand-in for the host (Minecraft), not the real class: the furnace base, with the host's fuel table.
package net.minecraft.world.level.block.entity;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class AbstractFurnaceBlockEntity extends BlockEntity implements MenuProvider {
    private static final Map<Item, Integer> FUEL = Map.of(Items.COAL, 1600, Items.f_42448_, 20000);

    protected AbstractFurnaceBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, RecipeType<?> recipeType) {
        super(type, pos, state);
    }

    /** Burn time in ticks of each fuel item. */
    public static Map<Item, Integer> getFuel() { return FUEL; }

    public static boolean m_58399_(ItemStack stack) { return FUEL.containsKey(stack.m_41720_()); }

    protected abstract Component m_6820_();

    protected abstract AbstractContainerMenu m_6555_(int id, Inventory inventory);

    @Override
    public Component m_5446_() { return m_6820_(); }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) { return m_6555_(id, inventory); }

    /**
     * Any item fits any slot in this stub, unlike the host furnace, which refuses the result slot
     * and takes only fuel, or a bucket, in the fuel slot.
     */
    public boolean m_7013_(int slot, ItemStack stack) { return true; }

    public boolean m_7155_(int slot, ItemStack stack, Direction side) { return m_7013_(slot, stack); }

    public boolean m_7157_(int slot, ItemStack stack, Direction side) { return true; }
}
