package com.branetro.zackextensions.block.diamondblaster;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class DiamondBlasterScreen_old extends AbstractContainerScreen<DiamondBlasterMenu_old> {
    public DiamondBlasterScreen_old(DiamondBlasterMenu_old menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    private final static ResourceLocation BG_TEXTURE = new ResourceLocation("zackextensions", "textures/gui/container/diamond_blaster.png");

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Center the title horizontally
        this.f_97728_ = (this.f_97726_ - this.f_96547_.m_92852_(this.f_96539_)) / 2;
    }

    @Override
    public void m_6305_(final PoseStack poseStack, final int mouseX, final int mouseY, final float ticks) {
        this.m_7333_(poseStack);
        super.m_6305_(poseStack, mouseX, mouseY, ticks);
        this.m_7025_(poseStack, mouseX, mouseY); // Is used to render and display tooltip

        // Progress tooltips when hovering the arrow or the flame
        final int relMouseX = mouseX - this.getGuiLeft(); // mouseX relative to the GUI
        final int relMouseY = mouseY - this.getGuiTop();  // mouseY relative to the GUI
        // The screen reads progress from the client copy of the block entity, which the menu's
        // data holders keep in sync.
        final DiamondBlasterBlockEntity ent = this.f_97732_.ent; // Tile entity (where data is stored)

        // Hover boxes are in GUI-relative pixels and must match the arrow and flame positions
        // drawn in the background.
        final boolean arrowHover = relMouseX > 79 && relMouseX < 104 && relMouseY > 34 && relMouseY < 50;
        // A zero maximum would divide by zero, so a tooltip needs an active recipe.
        if (arrowHover && (ent.maxSmeltTime > 0)) {
            int smeltElapsed = (ent.maxSmeltTime - ent.smeltTimeLeft); // Elapsed smelt time
            // Example: max 200, left 50 gives elapsed 150 and 75 percent.
            int progress = ((smeltElapsed * 100) / ent.maxSmeltTime); // Converts the elapsed smelt time into percent
            Component tooltip = new TranslatableComponent("gui.zackextensions.smeltTimeProgress", progress, "%");
            this.m_96602_(poseStack, tooltip, mouseX, mouseY);
        }

        final boolean fireHover = (relMouseX > 49 && relMouseX < 63) && (relMouseY > 35 && relMouseY < 51);
        if (fireHover && (ent.fuelTimeLeft > 0)) {
            // This divides by maxFuelTime and only checks fuelTimeLeft; with fuel left 100 of 400
            // the tooltip shows 25 percent.
            int fuelLeft = (ent.fuelTimeLeft * 100) / ent.maxFuelTime; // Converts the fuel time left into percent
            Component tooltip = new TranslatableComponent("gui.zackextensions.fuelTimeProgress", fuelLeft, "%");
            this.m_96602_(poseStack, tooltip, mouseX, mouseY);
        }
    }

    @Override
    protected void m_7027_(final PoseStack poseStack, final int mouseX, final int mouseY) {
        super.m_7027_(poseStack, mouseX, mouseY);
        this.f_96547_.m_92889_(poseStack, this.f_96539_, this.f_97728_, this.f_97729_, 0x404040); // Title
        this.f_96547_.m_92889_(poseStack, this.f_169604_, this.f_97730_, this.f_97731_, 0x404040); // Player inventory label
    }

    @Override
    protected void m_7286_(final PoseStack poseStack, final float ticks, final int mouseX, final int mouseY) {
        RenderSystem.m_157456_(0, BG_TEXTURE); // Binds the background texture

        final int startX = this.f_97735_; // startX - x start position / offset
        final int startY = this.f_97736_; // startY - y start position / offset
        this.m_93228_(poseStack, startX, startY, 0, 0, this.f_97726_, this.f_97727_); // Draws the background

        final DiamondBlasterBlockEntity ent = this.f_97732_.ent; // Tile entity (where data is stored)

        // The arrow grows from the left as smelting goes on, up to 24 pixels wide.
        if ((ent.smeltTimeLeft > 0)) {
            int arrowX = this.getSmeltTimeScaled(); // Arrow width scaled by smelt progress
            this.m_93228_(poseStack, (startX + 79), (startY + 34), 176, 16, arrowX, 17);
        }

        // Flame, sized by the remaining fuel
        if (ent.m_58900_().m_61143_(DiamondBlasterBlock.LIT)) {
            final int flameY = this.getFuelBurnTimeScaled(); // Flame height scaled by the remaining fuel
            // The flame is drawn from the bottom up: both the screen y and texture v move up by
            // the scaled height.
            this.m_93228_(poseStack, (startX + 49), (startY + 51 - flameY), 176, (16 - flameY), 16, flameY);
        }
    }

    private int getSmeltTimeScaled() {
        final DiamondBlasterBlockEntity ent = this.f_97732_.ent;
        final int smeltTimeLeft = ent.smeltTimeLeft;
        final int maxSmeltTime = ent.maxSmeltTime;

        // Example: max 200, left 50 gives (150 * 24) / 200 = 18 pixels.
        return smeltTimeLeft > 0 && maxSmeltTime > 0 ? ((maxSmeltTime - smeltTimeLeft) * 24) / maxSmeltTime : 0;
    }

    private int getFuelBurnTimeScaled()
    {
        final DiamondBlasterBlockEntity ent = this.f_97732_.ent;
        // Example: 100 of 400 fuel left gives 4 of 16 pixels.
        return ent.maxFuelTime <= 0 ? 0 : (ent.fuelTimeLeft * 16) / ent.maxFuelTime;
    }
}
