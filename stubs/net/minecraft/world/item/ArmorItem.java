// Stand-in for the host (Minecraft), not the real class: armour with its material's durability and defence for its slot.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    private final ArmorMaterial material;
    private final EquipmentSlot slot;

    public ArmorItem(ArmorMaterial material, EquipmentSlot slot, Properties properties) {
        super(properties);
        this.material = material;
        this.slot = slot;
        this.maxDamage = material.m_7366_(slot);
    }

    public EquipmentSlot getSlot() { return slot; }
    public int getDefense() { return material.m_7365_(slot); }

    @Override
    public boolean isValidRepairItem(ItemStack toRepair, ItemStack repair) { return material.m_6230_().test(repair); }
}
