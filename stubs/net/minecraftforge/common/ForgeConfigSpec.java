// Stand-in for the host (Forge), not the real class: a config schema loaded from and written to a TOML file.
package net.minecraftforge.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> comments;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> comments) {
        this.values = List.copyOf(values);
        this.comments = Map.copyOf(comments);
    }

    /**
     * Reads the values from the file; a missing or invalid value takes its default. Writes the file (with the
     * comments) when it was missing or a value was corrected.
     */
    public void load(Path file) {
        boolean changed = !Files.exists(file);
        try {
            if (file.toAbsolutePath().getParent() != null) Files.createDirectories(file.toAbsolutePath().getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().build()) {
            config.load();
            for (ConfigValue<?> value : values) changed |= value.load(config);
            if (changed) {
                comments.forEach(config::setComment);
                config.save();
            }
        }
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final Deque<Integer> pushes = new ArrayDeque<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> comments = new LinkedHashMap<>();
        private String comment;

        /** Comment for the next push or define. */
        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String path) {
            pushes.push(currentPath.size());
            currentPath.addAll(Arrays.asList(path.split("\\.")));
            takeComment(List.copyOf(currentPath));
            return this;
        }

        /** Undoes the last push. */
        public Builder pop() {
            // This stub drops every path element the matching push added, so push("a.b") then
            // pop() goes back to the outer level; the Forge pop() removes only one element, which
            // would leave "a".
            int size = pushes.pop();
            while (currentPath.size() > size) currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path(path), defaultValue));
        }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue) {
            return add(new EnumValue<>(path(path), defaultValue));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(path(path), defaultValue, min, max));
        }

        /** The list is valid when every element passes the validator. */
        @SuppressWarnings("unchecked")
        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(path(path), defaultValue, raw ->
                    raw instanceof List<?> list && list.stream().allMatch(elementValidator) ? (List<? extends T>) List.copyOf(list) : null));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values, comments);
        }

        private List<String> path(String name) {
            List<String> path = new ArrayList<>(currentPath);
            path.addAll(Arrays.asList(name.split("\\.")));
            return List.copyOf(path);
        }

        private <V extends ConfigValue<?>> V add(V value) {
            takeComment(value.getPath());
            values.add(value);
            return value;
        }

        private void takeComment(List<String> path) {
            if (comment != null) comments.put(path, comment);
            comment = null;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final T defaultValue;
        private final Function<Object, T> reader;
        private T value;

        /** reader turns the file's value into T, or null when it is invalid. */
        ConfigValue(List<String> path, T defaultValue, Function<Object, T> reader) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.reader = reader;
        }

        public List<String> getPath() { return path; }

        /** The loaded value, or the default before a load. */
        @Override
        public T get() { return value != null ? value : defaultValue; }

        /** Returns true when the value was missing or invalid and the default was put in its place. */
        boolean load(CommentedConfig config) {
            Object raw = config.get(path);
            T read = raw == null ? null : reader.apply(raw);
            value = read != null ? read : defaultValue;
            if (read == null) config.set(path, defaultValue instanceof Enum<?> e ? e.name() : defaultValue);
            return read == null;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue) {
            super(path, defaultValue, raw -> raw instanceof Boolean b ? b : null);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double defaultValue, double min, double max) {
            // An out-of-range number counts as invalid here and is replaced by the default,
            // whereas Forge's range check clamps it to min or max.
            super(path, defaultValue, raw -> raw instanceof Number n
                    && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null);
        }
    }

    /** Stored in the file as the constant's name. */
    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(List<String> path, T defaultValue) {
            super(path, defaultValue, raw -> raw instanceof String s ? Arrays.stream(defaultValue.getDeclaringClass().getEnumConstants())
                    .filter(c -> c.name().equalsIgnoreCase(s)).findFirst().orElse(null) : null);
        }
    }
}
