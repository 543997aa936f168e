// Stand-in for the host (Minecraft), not the real class: a screen drawing a menu's panel centred on the window.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

/**
 * Slot items, slot highlights and the carried stack are never drawn here, unlike the game's
 * container screen. Only the background, the buttons and the labels hook are called.
 */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97728_ = 8;
    protected int f_97729_ = 6;
    protected int f_97730_ = 8;
    protected int f_97731_;
    protected int f_97735_;
    protected int f_97736_;
    protected final T f_97732_;
    protected final Component f_169604_;
    /** The slot under the mouse at the last render, or null. */
    public Slot hoveredSlot;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.f_169604_ = inventory.getDisplayName();
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        this.f_97735_ = (this.f_96543_ - this.f_97726_) / 2;
        this.f_97736_ = (this.f_96544_ - this.f_97727_) / 2;
    }

    /** Background, then widgets, then the labels with the pose moved to the panel's top left. */
    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        this.m_7286_(poseStack, partialTicks, mouseX, mouseY);
        super.m_6305_(poseStack, mouseX, mouseY, partialTicks);
        this.hoveredSlot = null;
        for (Slot slot : this.f_97732_.f_38839_) {
            int x = mouseX - this.f_97735_;
            int y = mouseY - this.f_97736_;
            if (x >= slot.x - 1 && x < slot.x + 17 && y >= slot.y - 1 && y < slot.y + 17) {
                this.hoveredSlot = slot;
            }
        }
        poseStack.m_85836_();
        poseStack.m_85837_(this.f_97735_, this.f_97736_, 0.0D);
        this.m_7027_(poseStack, mouseX, mouseY);
        poseStack.m_85849_();
    }

    protected abstract void m_7286_(PoseStack poseStack, float partialTicks, int mouseX, int mouseY);

    /**
     * Empty in this stub, while the game's version draws the title and the inventory label.
     */
    protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
    }

    /** Tooltip of the hovered slot's item: its description key. */
    protected void m_7025_(PoseStack poseStack, int mouseX, int mouseY) {
        if (this.hoveredSlot != null && this.hoveredSlot.m_6657_()) {
            RenderSystem.tooltips.add(new TranslatableComponent(this.hoveredSlot.m_7993_().m_41720_().getDescriptionId()));
        }
    }

    public void m_181908_() {
    }

    /**
     * Does nothing here, while the game's version sends the click to the server through the game
     * mode.
     */
    protected void m_6597_(Slot slot, int slotId, int mouseButton, ClickType type) {
    }

    protected boolean m_7467_(double mouseX, double mouseY, int left, int top, int button) {
        return mouseX < left || mouseY < top || mouseX >= left + this.f_97726_ || mouseY >= top + this.f_97727_;
    }

    @Override
    public T m_6262_() {
        return this.f_97732_;
    }

    public int getGuiLeft() {
        return this.f_97735_;
    }

    public int getGuiTop() {
        return this.f_97736_;
    }
}
