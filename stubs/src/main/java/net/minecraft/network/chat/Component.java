// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import java.util.*;

public record Component(String text, boolean translatable) {
    static final Map<String, String> LANGUAGE = new HashMap<>();
    public static Component literal(String t) { return new Component(t, false); }
    public static Component translatable(String k) { return new Component(k, true); }
    public String getString() { return translatable ? LANGUAGE.getOrDefault(text, text) : text; }

    /**
     * Reads only en_us files; Minecraft loads the selected language.
     */
    public static void loadLanguage(String n) throws java.io.IOException {
        for (var u : Collections.list(Component.class.getClassLoader().getResources("assets/" + n + "/lang/en_us.json")))
            try (var in = u.openStream()) {
                var m = java.util.regex.Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]*)\"").matcher(new String(in.readAllBytes(), "UTF-8"));
                while (m.find()) LANGUAGE.put(m.group(1), m.group(2));
            }
    }
}
