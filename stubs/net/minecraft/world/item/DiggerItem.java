// Stand-in for the host (Minecraft), not the real class: a tool whose damage is its base plus the tier's bonus.
package net.minecraft.world.item;

public class DiggerItem extends TieredItem {
    private final float attackDamage;

    public DiggerItem(float attackDamage, float attackSpeed, Tier tier, Properties properties) {
        super(tier, properties);
        this.attackDamage = attackDamage + tier.m_6631_();
    }

    public float getAttackDamage() { return attackDamage; }
}
