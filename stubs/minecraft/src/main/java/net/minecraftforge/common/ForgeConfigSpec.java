// Stand-in for Forge 47 (no registry serves it): only what the mod and the host example call.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.Config;

/** Config values under their table path; a value missing, of the wrong type or out of range keeps its default. */
public class ForgeConfigSpec {

    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Takes the values from a parsed config file. */
    public void load(Config config) {
        for (ConfigValue<?> value : this.values) {
            value.load(config);
        }
    }

    public static class Builder {

        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder push(String name) {
            this.path.add(name);
            return this;
        }

        public Builder pop() {
            // An empty path throws IndexOutOfBoundsException here; Forge throws
            // IllegalArgumentException.
            this.path.remove(this.path.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            // The comment is dropped; Forge keeps it and writes it into the config file.
            return this;
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(pathTo(name), defaultValue, min, max));
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(pathTo(name), defaultValue));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(this.values);
        }

        private List<String> pathTo(String name) {
            List<String> full = new ArrayList<>(this.path);
            full.add(name);
            return full;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            this.values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {

        private final List<String> path;
        private final T defaultValue;
        private final Function<Object, T> reader;
        private T value;

        ConfigValue(List<String> path, T defaultValue, Function<Object, T> reader) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.reader = reader;
            this.value = defaultValue;
        }

        @Override
        public T get() {
            return this.value;
        }

        void load(Config config) {
            T read = this.reader.apply(config.get(this.path));
            // Only the in-memory value falls back to the default; Forge's correction also writes
            // the default back to the file.
            this.value = read != null ? read : this.defaultValue;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double defaultValue, double min, double max) {
            super(path, defaultValue, raw -> raw instanceof Number number
                    && number.doubleValue() >= min && number.doubleValue() <= max ? number.doubleValue() : null);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue) {
            super(path, defaultValue, raw -> raw instanceof Boolean flag ? flag : null);
        }
    }
}
