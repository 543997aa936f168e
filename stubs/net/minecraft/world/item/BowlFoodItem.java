// Stand-in for the host (Minecraft), not the real class: food eaten from a bowl that gives the bowl back.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class BowlFoodItem extends Item {
    public BowlFoodItem(Properties properties) { super(properties); }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        ItemStack rest = super.m_5922_(stack, level, entity);
        return rest.m_41619_() ? new ItemStack(Items.f_42399_) : rest;
    }
}
