/*
 * Client screen for the disenchanting table menu. It draws the background, a progress arrow that
 * grows with elapsed disenchant time, the title and inventory labels, and warning text when the
 * block entity sets its flag. While the mouse is over the arrow it shows a percentage tooltip. All
 * progress values come straight from the menu's block entity, whose timers the menu keeps in sync
 * through its int holders.
 */
package com.branetro.zackextensions.block.disenchanttable;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class DisenchantTableScreen extends AbstractContainerScreen<DisenchantTableMenu> {
	private int warningX = f_97735_ + 80;
	private int warningY = f_97736_ + 62;

    public DisenchantTableScreen(final DisenchantTableMenu container, final Inventory playerInventory, final Component name) {
        super(container, playerInventory, name);
    }

	private static final ResourceLocation BG_TEXTURE = new ResourceLocation("zackextensions", "textures/gui/container/disenchanting_table.png");

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Centers the title by halving the space left after the text width.
        this.f_97728_ = (this.f_97726_ - this.f_96547_.m_92852_(this.f_96539_)) / 2;
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float ticks) {
        this.m_7333_(poseStack);
        super.m_6305_(poseStack, mouseX, mouseY, ticks);
        this.m_7025_(poseStack, mouseX, mouseY);
        // Mouse position relative to the GUI's top-left corner, so the hover box below uses
        // texture coordinates.
        int relMouseX = mouseX - this.getGuiLeft();
        int relMouseY = mouseY - this.getGuiTop();
        DisenchantTableBlockEntity ent = this.m_6262_().ent;

        // The hover box covers x 63 to 96 and y 23 to 32, matching where the arrow is drawn.
        boolean arrowHover = relMouseX > 62 && relMouseX < 97 && relMouseY > 22 && relMouseY < 33;
        if (arrowHover && ent.maxDisenchantTime > 0) {
          int disenchantElapsed = ent.maxDisenchantTime - ent.disenchantTimeLeft;

          // Requiring maxDisenchantTime > 0 avoids division by zero; for example, max 200 and 50
          // left gives 150 * 100 / 200 = 75.
          int progress = disenchantElapsed * 100 / ent.maxDisenchantTime;

          // The percent sign is passed as a separate argument to the translated text.
          Component tooltip = new TranslatableComponent("gui.zackextensions.disenchantTimeProgress", progress, "%");
          this.m_96602_(poseStack, tooltip, mouseX, mouseY);
        }
    }

	  @Override
	  protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
	      super.m_7027_(poseStack, mouseX, mouseY);
	      this.f_96547_.m_92889_(poseStack, this.f_96539_, this.f_97728_, this.f_97729_, 4210752);
	      this.f_96547_.m_92889_(poseStack, this.f_169604_, this.f_97730_, this.f_97731_, 4210752);

        DisenchantTableBlockEntity ent = this.m_6262_().ent;

        if (ent.outputWarning)
          this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.zackextensions.disenchantShowWarning"), this.warningX, this.warningY, 4210752);

	  }


    @Override
    protected void m_7286_(PoseStack poseStack, float ticks, int mouseX, int mouseY) {
  		  RenderSystem.m_157456_(0, BG_TEXTURE);
  		  int startX = this.f_97735_;
  		  int startY = this.f_97736_;
  		  this.m_93228_(poseStack, startX, startY, 0, 0, this.f_97726_, this.f_97727_);

        DisenchantTableBlockEntity ent = this.m_6262_().ent;

        if (ent.disenchantTimeLeft > 0) {
           int arrowX = this.getDisenchantTimeScaled();
           // The arrow is copied from texture u 176, v 0, is 11 pixels tall and 0 to 34 pixels
           // wide.
           this.m_93228_(poseStack, startX + 62, startY + 21, 176, 0, arrowX, 11);
        }

    }

    private int getDisenchantTimeScaled() {
      DisenchantTableBlockEntity ent = this.m_6262_().ent;

      int disenchantTimeLeft = ent.disenchantTimeLeft;
      int maxDisenchantTime = ent.maxDisenchantTime;

      // Integer arithmetic; for example, max 200 and 50 left gives 150 * 34 / 200 = 25 pixels, and
      // a finished or unset timer gives 0.
      if (disenchantTimeLeft > 0 && maxDisenchantTime > 0)return (maxDisenchantTime - disenchantTimeLeft) * 34 / maxDisenchantTime;
      return 0;
    }
}
