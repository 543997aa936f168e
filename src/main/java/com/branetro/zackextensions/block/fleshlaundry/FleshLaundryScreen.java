/*
 * Client screen for FleshLaundryMenu that draws straight from the menu's block entity fields. It
 * draws a 176-pixel-tall background, a progress arrow that widens as washTimeLeft falls, a
 * four-frame sprite chosen from the remaining time, a water gauge filled from the bottom, and a
 * percentage tooltip over the arrow. The wash-time helpers return 0 unless both washTimeLeft and
 * maxWashTime are above 0.
 */
package com.branetro.zackextensions.block.fleshlaundry;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nonnull;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class FleshLaundryScreen extends AbstractContainerScreen<FleshLaundryMenu> {
    public FleshLaundryScreen(FleshLaundryMenu menu, Inventory inv, Component title){
        super(menu, inv, title);
    }
    private static final ResourceLocation BG_TEXTURE = new ResourceLocation("zackextensions","textures/gui/container/flesh_laundry.png");
    @Override
    protected void m_7856_() {
        // Set before super.m_7856_() so the superclass setup already sees 176; the title is then
        // centred horizontally and the inventory label placed 94 above the bottom, at 82.
        this.f_97727_=176;
        super.m_7856_();
        this.f_97728_ = (this.f_97726_ - this.f_96547_.m_92852_(this.f_96539_)) / 2;
        this.f_97731_ = this.f_97727_ - 94;
    }
    @Override
    public void m_6305_(@Nonnull PoseStack poseStack, int mouseX, int mouseY, float ticks) {
        this.m_7333_(poseStack);
        super.m_6305_(poseStack, mouseX, mouseY, ticks);
        this.m_7025_(poseStack, mouseX, mouseY);
        int relMouseX = mouseX - getGuiLeft();
        int relMouseY = mouseY - getGuiTop();
        FleshLaundryBlockEntity ent = this.f_97732_.ent;
        // Hover box covers x 62-96 and y 13-24 relative to the screen origin, where the arrow is
        // drawn at 62,13.
        boolean arrowHover = relMouseX > 61 && relMouseX < 97 && relMouseY > 12 && relMouseY < 25;
        // After a finished wash maxWashTime stays 150 while washTimeLeft is -1, so the tooltip
        // shows 151*100/150 = 100; after a reset in tick it is -1 and no tooltip shows.
        if(arrowHover && ent.maxWashTime > 0){
            int washElapsed = ent.maxWashTime - ent.washTimeLeft;
            // Integer percent elapsed, e.g. 75 of 150 ticks left gives 75*100/150 = 50.
            int progress = washElapsed * 100 / ent.maxWashTime;
            Component tooltip = new TranslatableComponent("gui.zackextensions.washTimeProgress", progress, "%");
            this.m_96602_(poseStack, tooltip,mouseX,mouseY);
        }
    }
    @Override
    protected void m_7027_(@Nonnull PoseStack poseStack, int mouseX, int mouseY) {
        super.m_7027_(poseStack, mouseX,mouseY);
        // Both labels use colour 0x404040 at the positions set in m_7856_.
        this.f_96547_.m_92889_(poseStack,this.f_96539_, this.f_97728_, this.f_97729_, 0x404040);
        this.f_96547_.m_92889_(poseStack,this.f_169604_,this.f_97730_, this.f_97731_,0x404040);

    }
    @Override
    protected void m_7286_(@Nonnull PoseStack poseStack, float ticks, int mouseX, int mouseY) {
        RenderSystem.m_157456_(0, BG_TEXTURE);
        int startX = this.f_97735_;int startY = this.f_97736_;
        this.m_93228_(poseStack, startX, startY, 0,0,this.f_97726_,this.f_97727_);
        FleshLaundryBlockEntity ent = this.f_97732_.ent;
        // Arrow and frame sprites are drawn only while a countdown is running.
        if(ent.washTimeLeft>0){
            int arrowX = this.getWashTimeScaled();
            this.getWashTimeRotation();
            int washProgress = this.getWashTimeProgress();
            this.m_93228_(poseStack, startX+62,startY+13,176, 35, arrowX, 11);
            // Texture u steps left by 18 per frame: frame 3 gives 176, frame 2 gives 194, down to
            // 230 for frame 0.
            this.m_93228_(poseStack,startX+70,startY+24,230 - 18 * washProgress, 46, 18, 18);
        }
        if(ent.waterFuelLeft>0){
            int waterY = this.getWaterFuelScaled();
            // The gauge grows upward from y 76: with 10 of 20 units waterY is 10*35/20 = 17, so 17
            // rows from texture v 18 are drawn at y 59.
            this.m_93228_(poseStack,startX+28, startY + 76 - waterY, 176, 35 - waterY, 12, waterY);

        }}
        /**
         * Arrow width in pixels, 0-34 as elapsed time rises: 75 left of 150 gives 75*34/150 = 17.
         */
        private int getWashTimeScaled(){
        FleshLaundryBlockEntity ent = this.f_97732_.ent;
        int washTimeLeft = ent.washTimeLeft;
        int maxWashTime = ent.maxWashTime;
        if(washTimeLeft>0 && maxWashTime > 0) return (maxWashTime-washTimeLeft)*34/maxWashTime;
        return 0;
        }
    private int getWashTimeRotation(){
        FleshLaundryBlockEntity ent = this.f_97732_.ent;
        int washTimeLeft = ent.washTimeLeft;
        int maxWashTime = ent.maxWashTime;
        if(washTimeLeft>0 && maxWashTime > 0) return washTimeLeft*360 / maxWashTime;
        return 0;
        }

    /**
     * Frame index is the remaining time times four over the cycle length, clamped to 0-3: 150 of
     * 150 gives 4 and is clamped to 3, 75 gives 2, and 37 or fewer gives 0.
     */
    private int getWashTimeProgress(){
        FleshLaundryBlockEntity ent = this.f_97732_.ent;
        int washTimeLeft = ent.washTimeLeft;
        int maxWashTime = ent.maxWashTime;
        if(washTimeLeft>0 && maxWashTime > 0){
            int progress = (washTimeLeft * 4) / maxWashTime;
            return progress>3 ? 3: Math.max(progress, 0);
        }
        return 0;
    }
    private int getWaterFuelScaled(){
        FleshLaundryBlockEntity ent = this.f_97732_.ent;
        int waterFuelLeft = ent.waterFuelLeft;
        int maxWaterFuel = ent.maxTankFuel;
        return waterFuelLeft <= 0 ? 0 : (waterFuelLeft * 35 / maxWaterFuel);
    }
}
