package com.branetro.zackextensions.block.abstractfurnace;

/**
 * Recipe book for the smelting furnaces (gold furnace and diamond blaster).
 */
public class ZackSmeltingRecipeBookComponent extends ZackAbstractRecipeBookComponent {
}
