package com.branetro.zackextensions.util;

/** Storing shared constants */
public class Reference {
    /**
     * Must match the mod id declared for the mod, since event subscribers and registries key on
     * it.
     */
    public static final String MODID = "zackextensions";
}
