// Stand-in for the host (Forge), not the real class: a named kind of thing a block entity can hand out.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    private final String name;

    public Capability(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
