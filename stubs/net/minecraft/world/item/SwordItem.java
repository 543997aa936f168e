// Stand-in for the host (Minecraft), not the real class: a sword whose damage is its base plus the tier's bonus.
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
    private final float attackDamage;
    private final float attackSpeed;

    public SwordItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(tier, properties);
        this.attackDamage = attackDamage + tier.m_6631_();
        this.attackSpeed = attackSpeed;
    }

    public float getDamage() { return attackDamage; }
    public float getAttackSpeed() { return attackSpeed; }
}
