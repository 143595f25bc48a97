// Stand-in for Minecraft's Component: chat text, literal or a translation key resolved through the en_us language files.
package net.minecraft.network.chat;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Component {
    private static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String text;
    private final boolean translatable;

    protected Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component literal(String text) {
        return new Component(text, false);
    }

    public static Component translatable(String key) {
        return new Component(key, true);
    }

    public String getString() {
        return translatable ? LANGUAGE.getOrDefault(text, text) : text;
    }

    @Override
    public String toString() {
        return getString();
    }

    /** Adds a namespace's assets/<namespace>/lang/en_us.json entries, as resource loading does. */
    public static void loadLanguage(String namespace) {
        Pattern entry = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]*)\"");
        try {
            for (URL url : Collections.list(Component.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json"))) {
                try (InputStream in = url.openStream()) {
                    Matcher m = entry.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    while (m.find()) LANGUAGE.put(m.group(1), m.group(2));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
