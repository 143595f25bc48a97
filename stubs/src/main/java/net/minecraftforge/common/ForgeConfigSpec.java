// Stand-in for Forge's ForgeConfigSpec: typed config entries with defaults, ranges and comments.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class ForgeConfigSpec {
    public final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = List.copyOf(values);
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment = "";

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = "";
            return value;
        }

        public BooleanValue define(String key, boolean defaultValue) {
            return add(new BooleanValue(key, defaultValue, comment, raw -> raw instanceof Boolean b ? b : null));
        }

        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            return add(new IntValue(key, defaultValue, comment + "\nRange: " + min + " ~ " + max,
                    raw -> raw instanceof Integer i && i >= min && i <= max ? i : null));
        }

        public DoubleValue defineInRange(String key, double defaultValue, double min, double max) {
            return add(new DoubleValue(key, defaultValue, comment + "\nRange: " + min + " ~ " + max,
                    raw -> raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class ConfigValue<T> {
        public final String key;
        public final T defaultValue;
        public final String comment;
        private final Function<Object, T> check;
        private T value;

        ConfigValue(String key, T defaultValue, String comment, Function<Object, T> check) {
            this.key = key;
            this.defaultValue = defaultValue;
            this.comment = comment;
            this.check = check;
        }

        // Takes the value read from the file; false, keeping the default, when it is missing, mistyped or out of range.
        public boolean accept(Object raw) {
            T checked = raw == null ? null : check.apply(raw);
            value = checked == null ? defaultValue : checked;
            return checked != null;
        }

        public T get() {
            if (value == null) throw new IllegalStateException("Config value " + key + " read before the config was loaded");
            return value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String key, Boolean defaultValue, String comment, Function<Object, Boolean> check) {
            super(key, defaultValue, comment, check);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String key, Integer defaultValue, String comment, Function<Object, Integer> check) {
            super(key, defaultValue, comment, check);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String key, Double defaultValue, String comment, Function<Object, Double> check) {
            super(key, defaultValue, comment, check);
        }
    }
}
