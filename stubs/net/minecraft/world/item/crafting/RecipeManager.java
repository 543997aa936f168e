// Stand-in for the host (Minecraft), not the real class: the recipes of a world, filled by tests and runs.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.Container;
import net.minecraft.world.level.Level;

public class RecipeManager {
    private final List<Recipe<?>> recipes = new ArrayList<>();

    public void add(Recipe<?> recipe) { recipes.add(recipe); }

    /** The first recipe of the type that matches the container. */
    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return recipes.stream().filter(r -> r.getType() == type).map(r -> (T) r).filter(r -> r.m_5818_(container, level)).findFirst();
    }
}
