// Stand-in for Forge's ForgeConfigSpec: values defined under sections, read from the accepted
// config; a value that is missing, of the wrong type or out of its range reads as its default.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
        values.forEach(value -> value.spec = this);
    }

    public void acceptConfig(CommentedConfig config) {
        this.config = config;
    }

    /** Sets each missing or invalid value to its default, with its comment; returns how many it set. */
    public int correct(CommentedConfig config) {
        // Leaves keys the spec does not define; Forge's correct also removes them.
        int corrected = 0;
        for (ConfigValue<?> value : values) {
            if (value.valid.test(config.get(value.path))) continue;
            config.set(value.path, value.defaultValue);
            config.setComment(value.path, value.comment);
            corrected++;
        }
        return corrected;
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        /**
         * Names and keys are taken whole here; Forge splits dotted paths.
         */
        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            // With no section pushed this throws IndexOutOfBoundsException; Forge throws
            // IllegalArgumentException.
            section.remove(section.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public <T> ConfigValue<T> define(String key, T defaultValue) {
            return add(new ConfigValue<>(this, key, defaultValue, value -> defaultValue.getClass().isInstance(value)));
        }

        public BooleanValue define(String key, boolean defaultValue) {
            return add(new BooleanValue(this, key, defaultValue, value -> value instanceof Boolean));
        }

        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            return add(new IntValue(this, key, defaultValue, value -> value instanceof Integer i && i >= min && i <= max));
        }

        public DoubleValue defineInRange(String key, double defaultValue, double min, double max) {
            return add(new DoubleValue(this, key, defaultValue, value -> value instanceof Double d && d >= min && d <= max));
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = null;
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final String comment;
        private final T defaultValue;
        private final Predicate<Object> valid;
        private ForgeConfigSpec spec;

        ConfigValue(Builder builder, String key, T defaultValue, Predicate<Object> valid) {
            this.path = new ArrayList<>(builder.section);
            this.path.add(key);
            this.comment = builder.comment;
            this.defaultValue = defaultValue;
            this.valid = valid;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // With no config accepted this gives the default; Forge throws IllegalStateException.
            Object value = spec.config == null ? null : spec.config.get(path);
            // An invalid stored value reads as the default here; Forge returns what is stored.
            return valid.test(value) ? (T) value : defaultValue;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(Builder builder, String key, Boolean defaultValue, Predicate<Object> valid) {
            super(builder, key, defaultValue, valid);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(Builder builder, String key, Integer defaultValue, Predicate<Object> valid) {
            super(builder, key, defaultValue, valid);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(Builder builder, String key, Double defaultValue, Predicate<Object> valid) {
            super(builder, key, defaultValue, valid);
        }
    }
}
