package com.branetro.zackextensions.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class ZackBowlFoodItem extends Item {
    public ZackBowlFoodItem(Properties builder) {
        super(builder);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // The stack is reduced by one after the super call, and the same stack object is returned
        // even when that leaves it empty.
        super.m_5922_(stack, level, entity);
        stack.m_41774_(1);
        // Give the bowl back by growing the first bowl stack found
        for( ItemStack item : entity.m_20158_()) {
            if (item.m_41720_() == Items.f_42399_) {
                item.m_41769_(1);
                break;
            }
        }
        return stack;
    }
}
