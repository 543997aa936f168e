/*
 * Builds two independent Forge config specs, one for the client and one for the server, each from
 * a fresh builder in the static initializer. The ClientConfig or ServerConfig constructor defines
 * its values on the builder before build() is called, so every value it holds is part of the
 * resulting spec. ConfigHelper later bakes the loaded values, and ZackExtensions registers the
 * specs and tells them apart by identity.
 */
package com.branetro.zackextensions.config;

import java.util.List;

import net.minecraft.world.item.DyeColor;
import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The client and server config specs with their values; ConfigHelper bakes the values into ZackConfig when a config
 * loads.
 */
public final class ConfigHolder {
    public static final ClientConfig CLIENT;
    public static final ForgeConfigSpec CLIENT_SPEC;
    public static final ServerConfig SERVER;
    public static final ForgeConfigSpec SERVER_SPEC;

    static {
        // The config object must be created from the builder before build(), since values defined
        // afterwards would not belong to the spec.
        final ForgeConfigSpec.Builder clientBuilder = new ForgeConfigSpec.Builder();
        CLIENT = new ClientConfig(clientBuilder);
        CLIENT_SPEC = clientBuilder.build();
        final ForgeConfigSpec.Builder serverBuilder = new ForgeConfigSpec.Builder();
        SERVER = new ServerConfig(serverBuilder);
        SERVER_SPEC = serverBuilder.build();
    }

    public static final class ClientConfig {
        public final ForgeConfigSpec.BooleanValue clientBoolean;
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> clientStringList;
        public final ForgeConfigSpec.EnumValue<DyeColor> clientDyeColorEnum;
        public final ForgeConfigSpec.BooleanValue modelTranslucency;
        public final ForgeConfigSpec.DoubleValue modelScale;

        ClientConfig(final ForgeConfigSpec.Builder builder) {
            // All client keys live under the "general" section; the pop closes it and must match
            // this push.
            builder.push("general");
            clientBoolean = builder.comment("An example boolean in the client config").define("clientBoolean", true);
            // Defaults to an empty list, and the validator accepts only String elements.
            clientStringList = builder.comment("An example list of Strings in the client config").defineList("clientStringList", List.of(), o -> o instanceof String);
            clientDyeColorEnum = builder.comment("An example DyeColor enum in the client config").defineEnum("clientDyeColorEnum", DyeColor.WHITE);
            modelTranslucency = builder.comment("If the model should be rendered translucent").define("modelTranslucency", true);
            // The default is 1.0 and the allowed range is 0.0001 to 100.0, so a zero scale is
            // excluded.
            modelScale = builder.comment("The scale to render the model at").defineInRange("modelScale", 1.0, 0.0001, 100.0);
            builder.pop();
        }
    }

    public static final class ServerConfig {
        public final ForgeConfigSpec.BooleanValue serverBoolean;
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> serverStringList;
        public final ForgeConfigSpec.EnumValue<DyeColor> serverEnumDyeColor;

        ServerConfig(final ForgeConfigSpec.Builder builder) {
            // The server spec has its own "general" section, separate from the client's.
            builder.push("general");
            serverBoolean = builder.comment("An example boolean in the server config").define("serverBoolean", true);
            serverStringList = builder.comment("An example list of Strings in the server config").defineList("serverStringList", List.of(), o -> o instanceof String);
            serverEnumDyeColor = builder.comment("An example enum DyeColor in the server config").defineEnum("serverEnumDyeColor", DyeColor.WHITE);
            builder.pop();
        }
    }
}
