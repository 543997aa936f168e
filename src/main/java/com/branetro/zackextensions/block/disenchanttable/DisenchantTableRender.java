/*
 * Draws the floating book above the disenchanting table from the entity's time, rotation, flip and
 * open values, blending the previous and current values by the partial tick. The pose is pushed
 * first and popped last, so none of the translations or rotations carry over to later rendering.
 */
package com.branetro.zackextensions.block.disenchanttable;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import net.minecraft.client.model.BookModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class DisenchantTableRender implements BlockEntityRenderer<DisenchantTableBlockEntity> {
	public static final Material BOOK_LOCATION = new Material(TextureAtlas.f_118259_,new ResourceLocation("entity/enchanting_table_book"));
	private final BookModel bookModel;

	public DisenchantTableRender(BlockEntityRendererProvider.Context context) {
		this.bookModel = new BookModel(context.m_173582_(ModelLayers.f_171271_));
	}

	public void m_6922_(DisenchantTableBlockEntity entity, float tick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
		poseStack.m_85836_();
		poseStack.m_85837_(0.5D, 0.75D, 0.5D);
		float time = entity.time + tick;
		// Bobbing adds 0.1 plus a sine of time * 0.1 scaled by 0.01 on top of the 0.75 lift.
		poseStack.m_85837_(0.0D, 0.1F + Mth.m_14031_(time * 0.1F) * 0.01F, 0.0D);

		float rotDiff;
		// Wraps the rotation difference into [-π, π) so blending takes the short way round; for
		// example, rot 3.0 and oRot -3.0 give 6.0, which wraps to about -0.28.
		for(rotDiff = entity.rot - entity.oRot; rotDiff >= (float)Math.PI; rotDiff -= ((float)Math.PI * 2F)) {
		}

		while(rotDiff < -(float)Math.PI) {
			rotDiff += ((float)Math.PI * 2F);
		}

		float rot = entity.oRot + rotDiff * tick;
		poseStack.m_85845_(Vector3f.f_122225_.m_122270_(-rot));
		poseStack.m_85845_(Vector3f.f_122227_.m_122240_(80.0F));
		float flipProgress = Mth.m_14179_(tick, entity.oFlip, entity.flip);
		// The two pages use the flip value offset by a quarter and by three quarters, then scaled
		// by 1.6 and shifted by -0.3; both are clamped to 0..1 when passed to the model.
		float leftPage = Mth.m_14187_(flipProgress + 0.25F) * 1.6F - 0.3F;
		float rightPage = Mth.m_14187_(flipProgress + 0.75F) * 1.6F - 0.3F;
		float openProgress = Mth.m_14179_(tick, entity.oOpen, entity.open);
		this.bookModel.m_102292_(time, Mth.m_14036_(leftPage, 0.0F, 1.0F), Mth.m_14036_(rightPage, 0.0F, 1.0F), openProgress);
		VertexConsumer vertexconsumer = BOOK_LOCATION.m_119194_(bufferSource, RenderType::m_110446_);
		this.bookModel.m_102316_(poseStack, vertexconsumer, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
		poseStack.m_85849_();
	}
}
