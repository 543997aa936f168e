// Stand-in for the host (Minecraft), not the real class: named NBT values; a missing key reads 0 or empty.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128365_(String key, Tag tag) { values.put(key, tag); }
    public void m_128376_(String key, short value) { values.put(key, value); }
    public void putInt(String key, int value) { values.put(key, value); }
    public void putString(String key, String value) { values.put(key, value); }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public short m_128448_(String key) { return values.get(key) instanceof Number n ? n.shortValue() : 0; }
    public int getInt(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }
    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
    /**
     * No element type is taken here; Minecraft's getList takes one and gives an empty list when
     * the stored list holds another type.
     */
    public ListTag getList(String key) { return values.get(key) instanceof ListTag list ? list : new ListTag(); }
    public boolean contains(String key) { return values.containsKey(key); }
    public void remove(String key) { values.remove(key); }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.copy() : v));
        return copy;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag t && t.values.equals(values); }
    @Override public int hashCode() { return values.hashCode(); }
    @Override public String toString() { return values.toString(); }
}
