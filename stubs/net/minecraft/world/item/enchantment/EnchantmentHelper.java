// Stand-in for the host (Minecraft), not the real class: reads and writes a stack's enchantments
// ("StoredEnchantments" on an enchanted book, "Enchantments" on anything else).
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Reads and writes enchantment lists; writing to an enchanted book replaces its stored list, or
 * removes it for an empty map, where Minecraft only adds to that list.
 */
public class EnchantmentHelper {
    private static String key(ItemStack stack) {
        return stack.m_150930_(Items.f_42690_) ? "StoredEnchantments" : "Enchantments";
    }

    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        if (stack.getTag() != null) {
            for (CompoundTag entry : stack.getTag().getList(key(stack))) {
                Enchantment enchantment = Enchantment.byId(new ResourceLocation(entry.getString("id")));
                if (enchantment != null) map.put(enchantment, entry.getInt("lvl"));
            }
        }
        return map;
    }

    public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        ListTag list = new ListTag();
        enchantments.forEach((enchantment, level) -> {
            CompoundTag entry = new CompoundTag();
            entry.putString("id", enchantment.getId().toString());
            entry.m_128376_("lvl", level.shortValue());
            list.add(entry);
        });
        if (list.isEmpty() && stack.getTag() != null) stack.getTag().remove(key(stack));
        else if (!list.isEmpty()) stack.getOrCreateTag().m_128365_(key(stack), list);
    }
}
