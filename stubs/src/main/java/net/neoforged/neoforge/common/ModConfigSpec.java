// Stand-in for NeoForge's ModConfigSpec: boolean options with defaults and comments.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;

import java.util.*;

import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private CommentedConfig loaded;

    public boolean isLoaded() { return loaded != null; }

    // Adds what the file lacks, with its default and comment.
    @Override
    public void acceptConfig(CommentedConfig config) {
        for(ConfigValue<?> value : values) {
            // Keeps any stored value of the default's class; NeoForge also drops keys the spec
            // does not define.
            if(value.defaultValue.getClass().isInstance(config.get(value.path))) continue;
            config.set(value.path, value.defaultValue);
            config.setComment(value.path, value.comment);
        }
        loaded = config;
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private String comment;

        // The comment goes to the next value defined.
        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            BooleanValue value = new BooleanValue();
            value.spec = spec;
            value.path = path;
            value.defaultValue = defaultValue;
            value.comment = comment;
            comment = null;
            spec.values.add(value);
            return value;
        }

        public ModConfigSpec build() { return spec; }
    }

    public static class ConfigValue<T> {
        ModConfigSpec spec;
        String path, comment;
        T defaultValue;

        public T get() { return spec.loaded.get(path); }

        // Changes the loaded value in memory, as the config screen does.
        public void set(T value) { spec.loaded.set(path, value); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }
}
