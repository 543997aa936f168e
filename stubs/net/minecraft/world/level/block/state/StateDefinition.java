// Stand-in for the host (Minecraft), not the real class: the properties a block's states have.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final O owner;
    private final List<Property<?>> properties;

    private StateDefinition(O owner, List<Property<?>> properties) {
        this.owner = owner;
        this.properties = properties;
    }

    /** The state with each property at its first value. */
    @SuppressWarnings("unchecked")
    public S any() {
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        properties.forEach(p -> values.put(p, p.getPossibleValues().get(0)));
        return (S) new BlockState((Block) owner, values);
    }

    public static class Builder<O, S> {
        private final O owner;
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(O owner) { this.owner = owner; }

        /**
         * Only duplicate names are checked here; the host builder also rejects a name that is not
         * lowercase letters, digits and underscores, and a property with fewer than two values.
         */
        public Builder<O, S> m_61104_(Property<?>... added) {
            for (Property<?> property : added) {
                if (properties.containsKey(property.getName())) throw new IllegalArgumentException(owner + " has property " + property.getName() + " twice");
                properties.put(property.getName(), property);
            }
            return this;
        }

        public StateDefinition<O, S> create() { return new StateDefinition<>(owner, List.copyOf(properties.values())); }
    }
}
