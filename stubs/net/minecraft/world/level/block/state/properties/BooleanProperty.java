// Stand-in for the host (Minecraft), not the real class.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class BooleanProperty extends Property<Boolean> {
    private BooleanProperty(String name) { super(name, Boolean.class, List.of(false, true)); }

    public static BooleanProperty m_61465_(String name) { return new BooleanProperty(name); }
}
