// Stand-in for Forge's ForgeConfigSpec, with its ConfigTracker.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.*;
import com.electronwill.nightconfig.toml.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import net.minecraftforge.eventbus.api.bus.*;
import net.minecraftforge.fml.event.config.*;

public class ForgeConfigSpec {
    final List<ConfigValue<?>> values = new ArrayList<>();
    String fileName;
    BusGroup bus;

    public static class ConfigTracker {
        public static final ConfigTracker INSTANCE = new ConfigTracker();
        final Set<ForgeConfigSpec> configs = new LinkedHashSet<>();
        Path dir;
        public void register(String fileName, ForgeConfigSpec spec, BusGroup bus) { spec.fileName = fileName; spec.bus = bus; configs.add(spec); }
        public void loadConfigs(Path dir) throws IOException { this.dir = dir; editAndReload(null, null); }

        public void editAndReload(String key, String rawToml) throws IOException {
            for (var spec : configs) {
                Path path = Files.createDirectories(dir).resolve(spec.fileName);
                boolean changed = !Files.exists(path);
                try (var file = CommentedFileConfig.builder(path, TomlFormat.instance()).sync().preserveInsertionOrder().build()) {
                    file.load();
                    for (var v : spec.values) {
                        boolean edited = v.key.equals(key);
                        if (edited) file.set(key, TomlFormat.instance().createParser().parse(key + " = " + rawToml).get(key));
                        changed |= v.load(file) || edited;
                    }
                    if (changed) file.save();
                }
                // Posts a plain ModConfigEvent on every load and edit, whereas Forge posts its
                // Loading or Reloading subclass.
                ModConfigEvent.getBus(spec.bus).post(new ModConfigEvent());
            }
        }
    }

    public static class Builder {
        final ForgeConfigSpec spec = new ForgeConfigSpec();
        String comment = "";
        public Builder comment(String... lines) { comment = String.join("\n", lines); return this; }
        public ForgeConfigSpec build() { return spec; }
        public BooleanValue define(String key, boolean def) { return add(new BooleanValue(), key, def, "", raw -> raw instanceof Boolean ? raw : null); }

        public IntValue defineInRange(String key, int def, int min, int max) {
            return add(new IntValue(), key, def, "\nRange: " + min + " ~ " + max, raw -> raw instanceof Integer i && i >= min && i <= max ? raw : null);
        }

        public DoubleValue defineInRange(String key, double def, double min, double max) {
            return add(new DoubleValue(), key, def, "\nRange: " + min + " ~ " + max,
                    raw -> raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null);
        }

        <V extends ConfigValue<?>> V add(V v, String key, Object def, String range, UnaryOperator<Object> check) {
            v.key = key;
            v.defaultValue = def;
            v.comment = " " + (comment + range).strip().replace("\n", "\n ");
            v.check = check;
            spec.values.add(v);
            comment = "";
            return v;
        }
    }

    public static class ConfigValue<T> {
        String key, comment;
        Object defaultValue, value;
        UnaryOperator<Object> check;
        /**
         * Gives null before any load, whereas Forge throws an IllegalStateException when a value
         * is read before its config is loaded.
         */
        @SuppressWarnings("unchecked") public T get() { return (T) value; }

        boolean load(CommentedFileConfig file) {
            Object raw = file.get(key);
            value = raw == null ? null : check.apply(raw);
            boolean reset = value == null, uncommented = file.getComment(key) == null;
            if (reset && raw != null) System.out.println("[config] warning: " + key + " = " + raw + " is invalid; reset to default " + defaultValue);
            if (reset) file.set(key, value = defaultValue);
            if (uncommented) file.setComment(key, comment);
            return reset || uncommented;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {}
    public static class IntValue extends ConfigValue<Integer> {}
    public static class DoubleValue extends ConfigValue<Double> {}
}
