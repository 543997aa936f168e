// Stand-in for the host (Minecraft), not the real class: builds a shaped crafting recipe and its unlock advancement.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder {
    private final Item result;
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, Item> key = new LinkedHashMap<>();
    private final Map<String, CriterionTriggerInstance> criteria = new LinkedHashMap<>();
    private String group;

    private ShapedRecipeBuilder(ItemLike result) {
        this.result = result.m_5456_();
    }

    public static ShapedRecipeBuilder m_126116_(ItemLike result) {
        return new ShapedRecipeBuilder(result);
    }

    /**
     * Rows of different widths are accepted here, unlike Minecraft, which throws when a row's
     * length differs from the first row's.
     */
    public ShapedRecipeBuilder m_126130_(String row) {
        rows.add(row);
        return this;
    }

    /**
     * A symbol defined twice is overwritten here, and a space may be defined; Minecraft throws in
     * both cases.
     */
    public ShapedRecipeBuilder m_126127_(Character symbol, ItemLike item) {
        key.put(symbol, item.m_5456_());
        return this;
    }

    public ShapedRecipeBuilder m_142409_(String group) {
        this.group = group;
        return this;
    }

    public ShapedRecipeBuilder m_142284_(String name, CriterionTriggerInstance trigger) {
        criteria.put(name, trigger);
        return this;
    }

    /** Saves under the result item's registry name. */
    public void m_176498_(Consumer<FinishedRecipe> consumer) {
        ResourceLocation id = result.getRegistryName();
        validate(id);
        // The advancement folder comes from the group, or misc, unlike Minecraft, which takes it
        // from the result item's creative tab.
        String folder = group == null || group.isEmpty() ? "misc" : group;
        consumer.accept(new Result(id, new ResourceLocation(id.getNamespace(), "recipes/" + folder + "/" + id.getPath())));
    }

    /** Every letter of the pattern needs an item, and the recipe an unlock criterion. */
    private void validate(ResourceLocation id) {
        // Only undefined symbols fail here; Minecraft also rejects an empty pattern and keys the
        // pattern never uses.
        for (String row : rows) {
            for (char c : row.toCharArray()) {
                if (c != ' ' && !key.containsKey(c)) throw new IllegalStateException("Pattern in recipe " + id + " uses undefined symbol '" + c + "'");
            }
        }
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
    }

    private class Result implements FinishedRecipe {
        private final ResourceLocation id;
        private final ResourceLocation advancementId;

        Result(ResourceLocation id, ResourceLocation advancementId) {
            this.id = id;
            this.advancementId = advancementId;
        }

        @Override
        public JsonObject serializeRecipe() {
            JsonObject json = new JsonObject();
            json.addProperty("type", getType().toString());
            if (group != null && !group.isEmpty()) json.addProperty("group", group);
            JsonArray pattern = new JsonArray();
            rows.forEach(pattern::add);
            json.add("pattern", pattern);
            JsonObject keys = new JsonObject();
            key.forEach((symbol, item) -> {
                JsonObject ingredient = new JsonObject();
                ingredient.addProperty("item", item.getRegistryName().toString());
                keys.add(String.valueOf(symbol), ingredient);
            });
            json.add("key", keys);
            JsonObject out = new JsonObject();
            out.addProperty("item", result.getRegistryName().toString());
            json.add("result", out);
            return json;
        }

        @Override
        public ResourceLocation getId() { return id; }

        @Override
        public ResourceLocation getType() { return new ResourceLocation("minecraft", "crafting_shaped"); }

        @Override
        public JsonObject serializeAdvancement() {
            JsonObject json = new JsonObject();
            json.addProperty("parent", "minecraft:recipes/root");
            JsonObject crit = new JsonObject();
            JsonObject unlocked = new JsonObject();
            unlocked.addProperty("trigger", "minecraft:recipe_unlocked");
            JsonObject recipeCond = new JsonObject();
            recipeCond.addProperty("recipe", id.toString());
            unlocked.add("conditions", recipeCond);
            crit.add("has_the_recipe", unlocked);
            JsonArray anyOf = new JsonArray();
            anyOf.add("has_the_recipe");
            criteria.forEach((name, trigger) -> {
                JsonObject c = new JsonObject();
                c.addProperty("trigger", trigger.getCriterion().toString());
                c.add("conditions", trigger.serializeToJson());
                crit.add(name, c);
                anyOf.add(name);
            });
            json.add("criteria", crit);
            JsonArray requirements = new JsonArray();
            requirements.add(anyOf);
            json.add("requirements", requirements);
            JsonObject rewards = new JsonObject();
            JsonArray recipes = new JsonArray();
            recipes.add(id.toString());
            rewards.add("recipes", recipes);
            json.add("rewards", rewards);
            return json;
        }

        @Override
        public ResourceLocation getAdvancementId() { return advancementId; }
    }
}
