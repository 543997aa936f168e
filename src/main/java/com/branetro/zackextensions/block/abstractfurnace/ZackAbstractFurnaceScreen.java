/*
 * Draws a furnace-style container screen next to a recipe book panel. It paints a progress arrow
 * and a fuel flame sized from the timers of the block entity in f_97732_.ent, and shows percentage
 * tooltips when the mouse is over either one. Subclasses supply the recipe book, the texture, the
 * arrow's texture row (arrowY) and the flame's pixel height. m_7856_ sets widthTooNarrow and
 * f_97735_, which the drawing and click handlers then read. Mouse, key and character input goes to
 * the recipe book first and reaches the container screen only when the book does not consume it.
 */
package com.branetro.zackextensions.block.abstractfurnace;

import com.branetro.zackextensions.block.goldfurnace.GoldFurnaceBlock;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nonnull;

import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.client.gui.screens.recipebook.RecipeUpdateListener;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

public abstract class ZackAbstractFurnaceScreen<T extends ZackAbstractFurnaceMenu> extends AbstractContainerScreen<T> implements RecipeUpdateListener {

	/**
	 * Texture for the recipe book toggle button that m_7856_ builds.
	 */
	private static final ResourceLocation RECIPE_BUTTON_LOCATION = new ResourceLocation("textures/gui/recipe_button.png");
	public final ZackAbstractRecipeBookComponent recipeBookComponent;
	/**
	 * Set in m_7856_. While it is true and the book is open, m_6305_ draws only the background
	 * with the book over it, and m_6375_ swallows every click.
	 */
	private boolean widthTooNarrow;
	private final ResourceLocation texture;
	/**
	 * Texture row of the arrow sprite in the source column at 176; m_7286_ also uses it to choose
	 * the flame's source rows.
	 */
	private final int arrowY;
	/**
	 * Pixel height that the remaining fuel fraction is scaled to in getFuelBurnTimeScaled.
	 */
	private final int flameHeight;

	public ZackAbstractFurnaceScreen(T menu, ZackAbstractRecipeBookComponent book, Inventory inventory, Component title, ResourceLocation texture, int arrowY, int flameHeight) {
		super(menu, inventory, title);
		this.recipeBookComponent = book;
		this.texture = texture;
		this.arrowY = arrowY;
		this.flameHeight = flameHeight;
	}

	@Override
	protected void m_7027_(@Nonnull PoseStack matrixStack, int mouseX, int mouseY) {
		super.m_7027_(matrixStack, mouseX, mouseY);
		this.f_96547_.m_92889_(matrixStack, this.f_96539_, this.f_97728_, this.f_97729_, 4210752);
		this.f_96547_.m_92889_(matrixStack, this.f_169604_, this.f_97730_, this.f_97731_, 4210752);
	}

	@Override
	protected void m_7856_() {
		super.m_7856_();
		// For example, a value of 378 marks the screen as too narrow, while 379 does not.
		this.widthTooNarrow = this.f_96543_ < 379;
		this.recipeBookComponent.m_100309_(this.f_96543_, this.f_96544_, this.f_96541_, this.widthTooNarrow, this.f_97732_);
		// f_97735_ comes from the book, so the container's left edge moves when the book panel is
		// shown.
		this.f_97735_ = this.recipeBookComponent.m_181401_(this.f_96543_, this.f_97726_);
		// The 20x18 toggle button is placed relative to f_97735_. Its callback toggles the book,
		// recomputes f_97735_ and moves the button to match, so the button stays aligned with the
		// shifted container.
		this.m_142416_(new ImageButton(this.f_97735_ + 20, this.f_96544_ / 2 - 49, 20, 18, 0, 0, 19, RECIPE_BUTTON_LOCATION, (button) -> {
			this.recipeBookComponent.m_100384_();
			this.f_97735_ = this.recipeBookComponent.m_181401_(this.f_96543_, this.f_97726_);
			((ImageButton)button).m_94278_(this.f_97735_ + 20, this.f_96544_ / 2 - 49);
		}));
		// Centers the title horizontally. For example, with f_97726_ at 176 and a title 60 wide,
		// the title starts at 58.
		this.f_97728_ = (this.f_97726_ - this.f_96547_.m_92852_(this.f_96539_)) / 2;
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		// The book is ticked on every call, after the container screen's own tick.
		this.recipeBookComponent.m_100386_();
	}

	@Override
	public void m_6305_(@Nonnull PoseStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(matrixStack);
		super.m_6305_(matrixStack, mouseX, mouseY, partialTicks);

		int relMouseX = mouseX - getGuiLeft();
		int relMouseY = mouseY - getGuiTop();

		ZackAbstractFurnaceBlockEntity ent = this.f_97732_.ent;
		// When the book is open on a narrow screen, only the background and the book are drawn.
		// Otherwise the book is drawn first, then the container, and then m_6545_ is called with
		// the container's origin.
		if (this.recipeBookComponent.m_100385_() && this.widthTooNarrow) {
			this.m_7286_(matrixStack, partialTicks, mouseX, mouseY);
			this.recipeBookComponent.m_6305_(matrixStack, mouseX, mouseY, partialTicks);
		} else {
			this.recipeBookComponent.m_6305_(matrixStack, mouseX, mouseY, partialTicks);
			super.m_6305_(matrixStack, mouseX, mouseY, partialTicks);
			this.recipeBookComponent.m_6545_(matrixStack, this.f_97735_, this.f_97736_, true, partialTicks);
		}

		// Hover area relative to the container: x from 80 to 103 and y from 35 to 49. The strict
		// comparisons exclude the edge values.
		boolean arrowHover = relMouseX > 79 && relMouseX < 104 && relMouseY > 34 && relMouseY < 50;
		// Requiring maxSmeltTime > 0 keeps the percentage calculation from dividing by zero.
		if (arrowHover && ent.maxSmeltTime > 0) {

		    int smeltElapsed = ent.maxSmeltTime - ent.smeltTimeLeft;
			// Integer percent of the work already done. For example, maxSmeltTime 200 and
			// smeltTimeLeft 50 give 150 * 100 / 200 = 75.
			int progress = smeltElapsed * 100 / ent.maxSmeltTime;
			Component tooltip = new TranslatableComponent("gui.zackextensions.smeltTimeProgress", progress, "%");

			this.m_96602_(matrixStack, tooltip, mouseX, mouseY);
		}

		// Flame hover area: x from 50 to 62 and y from 36 to 50.
		boolean fireHover = relMouseX > 49 && relMouseX < 63 && relMouseY > 35 && relMouseY < 51;
		if (fireHover && ent.fuelTimeLeft > 0) {

		    // Percent of fuel remaining. For example, fuelTimeLeft 400 out of maxFuelTime 1600
		    // gives 25.
		    int fuelLeft = ent.fuelTimeLeft * 100 / ent.maxFuelTime;
			Component tooltip = new TranslatableComponent("gui.zackextensions.fuelTimeProgress", fuelLeft, "%");

			this.m_96602_(matrixStack, tooltip, mouseX, mouseY);
		}

		// Slot tooltips and the book's tooltips are drawn after the custom tooltips.
		this.m_7025_(matrixStack, mouseX, mouseY);
		this.recipeBookComponent.m_100361_(matrixStack, this.f_97735_, this.f_97736_, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(@Nonnull PoseStack matrixStack, float partialTicks, int x, int y) {
		RenderSystem.m_157456_(0, this.texture);
		int startX = this.f_97735_;
		int startY = this.f_97736_;
		this.m_93228_(matrixStack, startX, startY, 0, 0, this.f_97726_, this.f_97727_);

		ZackAbstractFurnaceBlockEntity ent = this.f_97732_.ent;
		// The arrow is drawn only while smeltTimeLeft is positive, so an idle furnace shows no
		// arrow.
		if (ent.smeltTimeLeft > 0) {  //Smelting
			int arrowX = this.getSmeltTimeScaled();
			// The arrow grows to the right from container offset (79, 34), 17 pixels tall, with
			// its width taken from getSmeltTimeScaled.
			this.m_93228_(matrixStack, startX + 79, startY + 34, 176, arrowY, arrowX, 17);
		}

		// The flame follows the GoldFurnaceBlock.LIT property of the entity's block state, not the
		// fuel timer.
		if (ent.m_58900_().m_61143_(GoldFurnaceBlock.LIT)) {
			int flameY = this.getFuelBurnTimeScaled();
			// The flame is anchored at row 51 and drawn upward, so a smaller flameY shows a
			// shorter flame starting from the bottom.
			this.m_93228_(matrixStack, startX + 49, startY + 51 - flameY, 176, arrowY - flameY, arrowY, flameY);
		}
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		// A click the book handles ends here. Otherwise a narrow screen with the book open still
		// reports the click as handled without passing it to the container.
		if (this.recipeBookComponent.m_6375_(mouseX, mouseY, button)) {
			return true;
		} else {
			return this.widthTooNarrow && this.recipeBookComponent.m_100385_() ? true : super.m_6375_(mouseX, mouseY, button);
		}
	}

	@Override
	protected void m_6597_(@Nonnull Slot slotIn, int slotId, int mouseButton, @Nonnull ClickType type) {
		super.m_6597_(slotIn, slotId, mouseButton, type);
		// The book is notified of every slot click, after the container has processed it.
		this.recipeBookComponent.m_6904_(slotIn);
	}

	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		return this.recipeBookComponent.m_7933_(keyCode, scanCode, modifiers) ? true : super.m_7933_(keyCode, scanCode, modifiers);
	}

	@Override
	protected boolean m_7467_(double mouseX, double mouseY, int x, int y, int button) {
		// True when the point lies outside the half-open rectangle from x to x + f_97726_ and from
		// y to y + f_97727_.
		boolean outside = mouseX < x || mouseY < y || mouseX >= x + this.f_97726_ || mouseY >= y + this.f_97727_;
		// Both conditions must hold: the book's m_100297_ check and the point being outside the
		// container.
		return this.recipeBookComponent.m_100297_(mouseX, mouseY, this.f_97735_, this.f_97736_, this.f_97726_, this.f_97727_, button) && outside;
	}

	@Override
	public boolean m_5534_(char codePoint, int modifiers) {
		return this.recipeBookComponent.m_5534_(codePoint, modifiers) ? true : super.m_5534_(codePoint, modifiers);
	}

	@Override
	public void m_6916_() {
		this.recipeBookComponent.m_100387_();
	}

	@Nonnull
	public RecipeBookComponent m_5564_() {
		return this.recipeBookComponent;
	}

	@SuppressWarnings("SameParameterValue")
    private int getSmeltTimeScaled() {
	    ZackAbstractFurnaceBlockEntity ent = this.f_97732_.ent;

		int smeltTimeLeft = ent.smeltTimeLeft;
		int maxSmeltTime = ent.maxSmeltTime;
		if (smeltTimeLeft > 0 && maxSmeltTime > 0) {
			// Arrow width from 0 to 24 pixels. For example, maxSmeltTime 200 and smeltTimeLeft 50
			// give 150 * 24 / 200 = 18. The checks return 0 when there is nothing to show and
			// prevent division by zero.
			return (maxSmeltTime - smeltTimeLeft) * 24 / maxSmeltTime;
		} else {
			return 0;
		}
	}

	@SuppressWarnings("SameParameterValue")
	private int getFuelBurnTimeScaled() {
	    ZackAbstractFurnaceBlockEntity ent = this.f_97732_.ent;
		if(ent.maxFuelTime <= 0) {
			return 0;
		}
		// Integer division truncates. For example, fuelTimeLeft 800, maxFuelTime 1600 and
		// flameHeight 13 give 6.
		return ent.fuelTimeLeft * flameHeight / ent.maxFuelTime;
	}
}
