/*
 * Static holder for config values that ConfigHelper copies in; each field keeps its Java default
 * (false, null or 0) until the matching bake method runs.
 */
package com.branetro.zackextensions.config;

import java.util.List;

import net.minecraft.world.item.DyeColor;

public final class ZackConfig {
    public static boolean clientBoolean;
    public static List<String> clientStringList;
    public static DyeColor clientDyeColorEnum;
    public static boolean modelTranslucency;
    public static float modelScale;
    public static boolean serverBoolean;
    public static List<String> serverStringList;
    public static DyeColor serverEnumDyeColor;

}
