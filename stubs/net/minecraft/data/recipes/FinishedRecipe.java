// Stand-in for the host (Minecraft), not the real class: a built recipe ready to be written as JSON.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

public interface FinishedRecipe {
    /** The full recipe JSON, including "type". */
    JsonObject serializeRecipe();

    ResourceLocation getId();

    ResourceLocation getType();

    JsonObject serializeAdvancement();

    ResourceLocation getAdvancementId();
}
