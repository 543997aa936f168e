// Stand-in for the host (Minecraft), not the real class: an advancement criterion (trigger id + conditions).
package net.minecraft.advancements;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

public interface CriterionTriggerInstance {
    ResourceLocation getCriterion();

    /** The criterion's "conditions" JSON. */
    JsonObject serializeToJson();
}
