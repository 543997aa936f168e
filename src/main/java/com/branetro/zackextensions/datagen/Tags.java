/*
 * Puts the GOLD_FURNACE block into two block tags under the zackextensions namespace, and names
 * this provider.
 */
package com.branetro.zackextensions.datagen;

import com.branetro.zackextensions.init.ModBlocks;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.tags.BlockTagsProvider;
import net.minecraft.tags.BlockTags;
import net.minecraftforge.common.data.ExistingFileHelper;

public class Tags  extends BlockTagsProvider {

    public Tags(DataGenerator generator, ExistingFileHelper helper) {
        // The mod id passed up here sets which namespace the generated tag files belong to.
        super(generator, "zackextensions", helper);
    }

    @Override
    protected void m_6577_() {
        // Both lines add the same block, each to a different block tag.
        this.m_126548_(BlockTags.f_144282_).m_126582_(ModBlocks.GOLD_FURNACE.get());
        this.m_126548_(BlockTags.f_144285_).m_126582_(ModBlocks.GOLD_FURNACE.get());
    }

    @Override
    public String m_6055_() {
        // Name for this provider in the data generator's output.
        return "ZackExtensions Tags";
    }
}
