// Stand-in for the host (Minecraft), not the real class: what the recipe book counts, item by item (plain).
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class StackedContents {
    public final Map<Item, Integer> counts = new HashMap<>();

    public void m_36491_(ItemStack stack) {
        if (!stack.m_41619_()) counts.merge(stack.m_41720_(), stack.m_41613_(), Integer::sum);
    }
}
