// Stand-in for the host (Minecraft), not the real class: what the recipe book counts (plain: nothing here reads the counts).
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class StackedContents {
    /**
     * Counts nothing, unlike Minecraft.
     */
    public void m_36491_(ItemStack stack) {}
}
