// Stand-in for the host (Minecraft), not the real class: writes the recipes (and unlock advancements) a subclass builds.
package net.minecraft.data.recipes;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.HashCache;
import net.minecraft.resources.ResourceLocation;

public class RecipeProvider implements DataProvider {
    protected final DataGenerator generator;

    public RecipeProvider(DataGenerator generator) {
        this.generator = generator;
    }

    @Override
    public void run(HashCache cache) throws IOException {
        List<FinishedRecipe> recipes = new ArrayList<>();
        m_176531_(recipes::add);
        Path out = generator.getOutputFolder();
        // Recipes with the same id silently overwrite each other's files here, while the game's
        // provider throws on a duplicate.
        for (FinishedRecipe recipe : recipes) {
            ResourceLocation id = recipe.getId();
            DataProvider.save(cache, recipe.serializeRecipe(), out.resolve("data/" + id.getNamespace() + "/recipes/" + id.getPath() + ".json"));
            ResourceLocation adv = recipe.getAdvancementId();
            DataProvider.save(cache, recipe.serializeAdvancement(), out.resolve("data/" + adv.getNamespace() + "/advancements/" + adv.getPath() + ".json"));
        }
    }

    /** buildCraftingRecipes: subclasses hand each recipe to the consumer. */
    protected void m_176531_(Consumer<FinishedRecipe> consumer) {
    }

    @Override
    public String m_6055_() {
        return "Recipes";
    }
}
