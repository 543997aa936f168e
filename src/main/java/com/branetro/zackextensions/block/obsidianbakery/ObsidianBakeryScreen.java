package com.branetro.zackextensions.block.obsidianbakery;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Screen for the obsidian bakery menu; every frame it reads baking progress and tank levels from
 * the menu's block entity.
 */
public class ObsidianBakeryScreen extends AbstractContainerScreen<ObsidianBakeryMenu> {
    public ObsidianBakeryScreen(ObsidianBakeryMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }
    /**
     * Background texture of the obsidian bakery GUI
     */
    private static final ResourceLocation BG_TEXTURE = new ResourceLocation("zackextensions", "textures/gui/container/obsidian_bakery.png");

    /**
     * Sets the background height before super, which centres the panel by it; the title and
     * label positions are then adjusted below.
     */
    @Override
    protected void m_7856_() {
        this.f_97727_ = 176;    //edit value in case inventory Menu background is shifted (up or down)

        super.m_7856_();

        f_97728_ = ((this.f_97726_ - this.f_96547_.m_92852_(this.f_96539_)) / 2);    //centers title
        this.f_97731_ = this.f_97727_ - 94;    //puts the inventory title above the player rows of the background height set above
    }



    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float ticks) {
        this.m_7333_(poseStack);

        super.m_6305_(poseStack, mouseX, mouseY, ticks);
        this.m_7025_(poseStack, mouseX, mouseY);

        int relMouseX = mouseX - this.getGuiLeft();
        int relMouseY = mouseY - this.getGuiTop();

        ObsidianBakeryBlockEntity ent = f_97732_.ent;

        // Hover boxes use GUI-relative pixels with exclusive bounds, so only rows 57 to 66 over
        // the two arrow areas count.
        boolean leftArrowHover = relMouseX > 34 && relMouseX < 76 && relMouseY > 56 && relMouseY < 67;
        boolean rightArrowHover = relMouseX > 98 && relMouseX < 142 && relMouseY > 56 && relMouseY < 67;

        // The maxBakingTime check keeps the percentage division below from dividing by zero when
        // nothing is baking.
        if ((leftArrowHover || rightArrowHover) && ent.maxBakingTime > 0) {
            // Example: max 200 with 50 left gives 150 elapsed, so progress = 150 * 100 / 200 = 75;
            // integer division rounds down.
            int bakingElapsed = ent.maxBakingTime - ent.bakingTimeLeft;
            int progress = bakingElapsed * 100 / ent.maxBakingTime;

            Component tooltip = new TranslatableComponent("gui.zackextensions.bakingTimeProgress",progress,"%");

            this.m_96602_(poseStack, tooltip, mouseX, mouseY);
        }
    }

    @Override
    protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
        super.m_7027_(poseStack, mouseX, mouseY);
        this.f_96547_.m_92889_(poseStack, this.f_96539_, this.f_97728_, this.f_97729_, 4210752);
        this.f_96547_.m_92889_(poseStack, this.f_169604_, this.f_97730_, this.f_97731_, 4210752);
    }

    @Override
    protected void m_7286_(PoseStack poseStack, float ticks, int mouseX, int mouseY) {
        RenderSystem.m_157456_(0, BG_TEXTURE);  //sets the given texture to be rendered
        //position where the GUI frame starts
        int startX = this.f_97735_;
        int startY = this.f_97736_;

        //draws our custom background texture
        this.m_93228_(poseStack, startX, startY, 0, 0, this.f_97726_, this.f_97727_);


        ObsidianBakeryBlockEntity ent = f_97732_.ent;

        // Arrows are drawn only while baking; with no time left both widths would be 0 anyway.
        if (ent.bakingTimeLeft > 0) {
            int lavaArrowX = this.getLavaTimeScaled();
            int waterArrowX = this.getWaterTimeScaled();


            // The lava arrow grows left to right from x 35, up to the 42-pixel width returned by
            // getLavaTimeScaled.
            this.m_93228_(poseStack, startX + 35, startY + 56, 176, 46, lavaArrowX, 11);
            //the water arrow grows from right to left
            this.m_93228_(poseStack, startX + 141 - waterArrowX, startY + 56, 218 - waterArrowX, 35, waterArrowX, 11);
        }

        if (ent.lavaFuelLeft > 0) {
            //Y to crop off the top of emptied lava tank, displayed from bottom to top
            int lavaY = this.getLavaFuelScaled();
            // Example: a full tank of 35 draws rows 41 to 76; a level of 10 draws rows 66 to 76
            // from the bottom of the texture strip.
            this.m_93228_(poseStack, startX + 19, startY + 76 - lavaY, 176, 35 - lavaY, 12, lavaY);
        }

        if (ent.waterFuelLeft > 0) {
            //Y to crop off the top of emptied water tank, displayed from bottom to top
            int waterY = this.getWaterFuelScaled();
            this.m_93228_(poseStack, startX + 145, startY + 76 - waterY, 188, 35 - waterY, 12, waterY);
        }
    }

    /**
     * Elapsed share of the baking time, scaled to the 42-pixel arrow; 0 when idle. Example: 150 of
     * 200 elapsed gives 150 * 42 / 200 = 31.
     */
    private int getLavaTimeScaled() {
        ObsidianBakeryBlockEntity ent = f_97732_.ent;
        int bakingTimeLeft = ent.bakingTimeLeft;
        int maxBakingTime = ent.maxBakingTime;

        if (bakingTimeLeft > 0 && maxBakingTime > 0)
            return (maxBakingTime - bakingTimeLeft) * 42 / maxBakingTime;
        else
            return 0;
    }

    /**
     * Returns the same value as getLavaTimeScaled; the water arrow uses it mirrored from the right
     * edge at x 141.
     */
    private int getWaterTimeScaled() {
        ObsidianBakeryBlockEntity ent = f_97732_.ent;
        int bakingTimeLeft = ent.bakingTimeLeft;
        int maxBakingTime = ent.maxBakingTime;

        if (bakingTimeLeft > 0 && maxBakingTime > 0)
            return (maxBakingTime - bakingTimeLeft) * 42 / maxBakingTime;
        else
            return 0;
    }

    /**
     * Lava level scaled to the 35-pixel tank. Example: 500 of 1000 gives 500 * 35 / 1000 = 17.
     */
    private int getLavaFuelScaled() {
        ObsidianBakeryBlockEntity ent = f_97732_.ent;
        int lavaFuelLeft = ent.lavaFuelLeft;
        int maxLavaFuel = ent.maxTankFuel;

        if (lavaFuelLeft > 0) {
            // texture has 35 pixels
            return lavaFuelLeft * 35 / maxLavaFuel;
        }
        return 0;
    }
    /**
     * Same 35-pixel scaling as the lava tank, applied to the water level.
     */
    private int getWaterFuelScaled() {
        ObsidianBakeryBlockEntity ent = f_97732_.ent;
        int waterFuelLeft = ent.waterFuelLeft;
        int maxWaterFuel = ent.maxTankFuel;

        if (waterFuelLeft > 0) {
            // texture has 35 pixels
            return waterFuelLeft * 35 / maxWaterFuel;
        }
        return 0;
    }
}
