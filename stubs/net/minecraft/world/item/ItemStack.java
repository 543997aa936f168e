// Stand-in for the host (Minecraft), not the real class: a count of an item with an optional tag.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Item stack stub holding only item, count and tag, with no Forge capabilities.
 */
public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() { return item == null || item == Items.AIR || count <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void m_41769_(int amount) { count += amount; }
    public void m_41774_(int amount) { count -= amount; }
    public boolean m_150930_(Item other) { return m_41720_() == other; }
    public int getMaxStackSize() { return m_41720_().getMaxStackSize(); }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    /**
     * Two empty stacks count as the same here, since both read as air; Minecraft returns false
     * unless they are the same object.
     */
    public static boolean m_41746_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_(); }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag);
    }

    public CompoundTag getTag() { return tag; }

    public CompoundTag getOrCreateTag() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public boolean m_41793_() { return tag != null && !tag.getList("Enchantments").isEmpty(); }

    public boolean hasContainerItem() { return !m_41619_() && item.getCraftingRemainingItem() != null; }

    public ItemStack getContainerItem() { return hasContainerItem() ? new ItemStack(item.getCraftingRemainingItem()) : f_41583_; }

    public CompoundTag save(CompoundTag out) {
        out.putString("id", m_41720_().getRegistryName().toString());
        // Count is written as an int; Minecraft writes it as a byte.
        out.putInt("Count", m_41613_());
        if (tag != null) out.m_128365_("tag", tag.copy());
        return out;
    }

    public static ItemStack of(CompoundTag in) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.getString("id")));
        if (item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, in.getInt("Count"));
        if (in.contains("tag")) stack.tag = in.m_128469_("tag").copy();
        return stack;
    }

    @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
