/*
 * Draws GoldFurnaceMenu_old by hand: a background blit, a progress arrow and a flame cut from the
 * same texture, a centred title, the inventory label and percentage tooltips. All progress values
 * come straight from the block entity held by the menu. They are scaled to pixels by
 * getSmeltTimeScaled and getFuelBurnTimeScaled, or to percentages inside m_6305_.
 */
package com.branetro.zackextensions.block.goldfurnace;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class GoldFurnaceScreen_old extends AbstractContainerScreen<GoldFurnaceMenu_old> {

    public GoldFurnaceScreen_old(GoldFurnaceMenu_old container, Inventory playerInventory, Component title) {
        super(container, playerInventory, title);
    }

    private static final ResourceLocation BG_TEXTURE = new ResourceLocation("zackextensions", "textures/gui/container/gold_furnace.png");

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Centers the title: the width of f_96539_ measured by f_96547_ is subtracted from
        // f_97726_ and halved; for example, 176 and 60 give 58.
        this.f_97728_ = (this.f_97726_ - this.f_96547_.m_92852_(this.f_96539_)) / 2;
    }

    @Override
    public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        // The tooltips below are drawn after m_7333_, super and m_7025_, so they paint over
        // everything else.
        this.m_7333_(ms);
        super.m_6305_(ms, mouseX, mouseY, partialTicks);
        this.m_7025_(ms, mouseX, mouseY);
        //---------tooltip rendering---------
        int relMouseX = mouseX - getGuiLeft();
        int relMouseY = mouseY - getGuiTop();
        GoldFurnaceBlockEntity ent = this.f_97732_.ent;

        // progress tooltip
        boolean arrowHover = relMouseX > 79 && relMouseX < 104 && relMouseY > 34 && relMouseY < 50;
        if (arrowHover && ent.maxSmeltTime > 0) {
            int smeltElapsed = ent.maxSmeltTime - ent.smeltTimeLeft;
            // Integer percent of elapsed time; a maximum of 200 with 50 left gives 150 * 100 / 200
            // = 75.
            int progress = smeltElapsed * 100 / ent.maxSmeltTime;
            Component tooltip = new TranslatableComponent("gui.zackextensions.smeltTimeProgress", progress, "%");
            this.m_96602_(ms, tooltip, mouseX, mouseY);
        }
        // fuel tooltip
        boolean fireHover = relMouseX > 48 && relMouseX < 62 && relMouseY > 36 && relMouseY < 50;
        if (fireHover && ent.fuelTimeLeft > 0) {
            // Remaining fuel as a whole percent; 400 of 1600 gives 25.
            int fuelLeft = ent.fuelTimeLeft * 100 / ent.maxFuelTime;
            Component tooltip = new TranslatableComponent("gui.zackextensions.fuelTimeProgress", fuelLeft, "%");
            this.m_96602_(ms, tooltip, mouseX, mouseY);
        }

    }

    @Override
    protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
        super.m_7027_(ms, mouseX, mouseY);
        // The title's x comes from the centering in m_7856_; both labels use the same color value
        // 4210752.
        this.f_96547_.m_92889_(ms, this.f_96539_, this.f_97728_, this.f_97729_, 4210752);
        this.f_96547_.m_92889_(ms, this.f_169604_, this.f_97730_, this.f_97731_, 4210752);
    }

    @Override
    protected void m_7286_(PoseStack matrixStack, float partialTicks, int mouseX, int mouseY) {
        // Binds BG_TEXTURE to texture unit 0 before the blits, and all three blits cut from it.
        RenderSystem.m_157456_(0, BG_TEXTURE);
        int startX = this.f_97735_;
        int startY = this.f_97736_;
        this.m_93228_(matrixStack, startX, startY, 0, 0, this.f_97726_, this.f_97727_);
        GoldFurnaceBlockEntity ent = this.f_97732_.ent;
        if (ent.smeltTimeLeft > 0) {
            int arrowX = getSmeltTimeScaled();
            // The arrow comes from source (176, 14) at 17 pixels high, and its width grows from 0
            // to 24 as smelting proceeds.
            this.m_93228_(matrixStack, startX + 79, startY + 34, 176, 14, arrowX, 17);
        }
        // The flame shows only while the block state's LIT property is true, regardless of
        // fuelTimeLeft.
        if (ent.m_58900_().m_61143_(GoldFurnaceBlock.LIT)) {
            int flameY = getFuelBurnTimeScaled();
            // Drawing at 50 - flameY from source 14 - flameY keeps the flame's bottom fixed and
            // trims it from the top; flameY 7 draws source rows 7 to 13 at startY + 43.
            this.m_93228_(matrixStack, startX + 48, startY + 50 - flameY, 176, 14 - flameY, 14, flameY);
        }
    }

    private int getSmeltTimeScaled() {
        GoldFurnaceBlockEntity ent = this.f_97732_.ent;
        int smeltTimeLeft = ent.smeltTimeLeft;
        int maxSmeltTime = ent.maxSmeltTime;
        if (smeltTimeLeft > 0 && maxSmeltTime > 0) {
            // Scales the elapsed fraction to 24 pixels; a maximum of 200 with 50 left gives 150 *
            // 24 / 200 = 18.
            return (maxSmeltTime - smeltTimeLeft) * 24 / maxSmeltTime;
        }
        return 0;
    }

    private int getFuelBurnTimeScaled() {
        GoldFurnaceBlockEntity ent = this.f_97732_.ent;
        // A non-positive maximum yields 0, so no flame is drawn and there is no division by zero.
        if (ent.maxFuelTime <= 0) {
            return 0;
        }
        // Scales remaining fuel to a flame of up to 14 pixels, e.g. 800 of 1600 gives 7.
        return (ent.fuelTimeLeft * 14 / ent.maxFuelTime);
    }

}
