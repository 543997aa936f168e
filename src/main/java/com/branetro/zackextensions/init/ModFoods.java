/*
 * Holds food properties built once and shared; the vegetable stew values are passed to its
 * BowlFoodItem in ModItems.
 */
package com.branetro.zackextensions.init;

import net.minecraft.world.food.FoodProperties;

public class ModFoods {
    //values needed: nutrition, saturation
    public static final FoodProperties VEGETABLE_STEW = new FoodProperties.Builder().m_38760_(20).m_38758_(1.8f).m_38767_();

}
