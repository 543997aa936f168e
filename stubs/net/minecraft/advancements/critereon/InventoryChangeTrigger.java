// Stand-in for the host (Minecraft), not the real class: the "player has these items" advancement trigger.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

/**
 * Unlike the game's trigger instance, this stub keeps no player or slot conditions, so its JSON
 * holds only the items list.
 */
public class InventoryChangeTrigger {
    public static final ResourceLocation ID = new ResourceLocation("minecraft", "inventory_changed");

    public static class TriggerInstance implements CriterionTriggerInstance {
        private final ItemLike[] items;

        public TriggerInstance(ItemLike... items) {
            this.items = items;
        }

        /** hasItems: one item predicate per given item. */
        public static TriggerInstance m_43199_(ItemLike... items) {
            return new TriggerInstance(items);
        }

        @Override
        public ResourceLocation getCriterion() { return ID; }

        @Override
        public JsonObject serializeToJson() {
            JsonArray predicates = new JsonArray();
            for (ItemLike item : items) {
                JsonArray ids = new JsonArray();
                ids.add(item.m_5456_().getRegistryName().toString());
                JsonObject predicate = new JsonObject();
                predicate.add("items", ids);
                predicates.add(predicate);
            }
            JsonObject json = new JsonObject();
            json.add("items", predicates);
            return json;
        }
    }
}
