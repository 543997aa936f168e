// Stand-in for the host (Forge), not the real class: a value made on first use, that its owner can invalidate.
package net.minecraftforge.common.util;

import java.util.function.Supplier;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    private Supplier<? extends T> supplier;
    private T value;

    private LazyOptional(Supplier<? extends T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    public boolean isPresent() { return supplier != null; }

    public T orElse(T other) {
        if (supplier == null) return other;
        // A supplier giving null makes this return null; the host's returns other.
        if (value == null) value = supplier.get();
        return value;
    }

    public void invalidate() {
        supplier = null;
        value = null;
    }
}
