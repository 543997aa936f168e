// Stand-in for the host (Minecraft), not the real class: an item of a tool tier, with the tier's durability and repair.
package net.minecraft.world.item;

public class TieredItem extends Item {
    private final Tier tier;

    public TieredItem(Tier tier, Properties properties) {
        super(properties);
        this.tier = tier;
        // Replaces any durability set in the properties, where the game keeps it.
        this.maxDamage = tier.m_6609_();
    }

    @Override
    public boolean isValidRepairItem(ItemStack toRepair, ItemStack repair) { return tier.m_6282_().test(repair); }
}
