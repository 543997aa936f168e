package com.branetro.zackextensions.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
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
        // The super call eats one of the stack.
        super.m_5922_(stack, level, entity);
        // Give the bowl back by growing the first bowl stack found
        for( ItemStack item : entity.m_20158_()) {
            if (item.m_41720_() == Items.f_42399_) {
                item.m_41769_(1);
                return stack;
            }
        }
        // Else in the emptied hand, or into the inventory, dropped when that is full
        ItemStack bowl = new ItemStack(Items.f_42399_);
        if (stack.m_41619_()) return bowl;
        if (entity instanceof Player player && !player.m_150109_().m_36054_(bowl)) player.m_36176_(bowl, false);
        return stack;
    }
}
