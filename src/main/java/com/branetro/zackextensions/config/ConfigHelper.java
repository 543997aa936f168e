/*
 * Copies the current values of the client and server config specs into the static fields of
 * ZackConfig, so other code reads plain fields instead of querying the specs each time.
 */
package com.branetro.zackextensions.config;

import java.util.List;

import net.minecraftforge.fml.config.ModConfig;

public final class ConfigHelper {

    public static void bakeClient(final ModConfig config) {
        ZackConfig.clientBoolean = ConfigHolder.CLIENT.clientBoolean.get();
        // The raw List cast lets the spec's list go into the List<String> field with no check on
        // its elements.
        ZackConfig.clientStringList = (List) ConfigHolder.CLIENT.clientStringList.get();
        ZackConfig.clientDyeColorEnum = ConfigHolder.CLIENT.clientDyeColorEnum.get();
        ZackConfig.modelTranslucency = ConfigHolder.CLIENT.modelTranslucency.get();
        // The spec's number is narrowed to float here.
        ZackConfig.modelScale = ConfigHolder.CLIENT.modelScale.get().floatValue();
    }

    public static void bakeServer(final ModConfig config) {
        ZackConfig.serverBoolean = ConfigHolder.SERVER.serverBoolean.get();
        ZackConfig.serverStringList = (List) ConfigHolder.SERVER.serverStringList.get();
        ZackConfig.serverEnumDyeColor = ConfigHolder.SERVER.serverEnumDyeColor.get();
    }
}
