/*
 * Gives a ticker only for the block entity type it was written for, and null for any other type.
 */
package com.branetro.zackextensions.util;

import javax.annotation.Nullable;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class Utilities {

    @Nullable
    public static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> createTickerHelper(BlockEntityType<A> type, BlockEntityType<E> expectedType, BlockEntityTicker<? super E> ticker) {
        // This is a reference comparison. When it matches, A and E are the same type, so the cast
        // holds.
        return expectedType == type ? (BlockEntityTicker<A>)ticker : null;
    }

}
