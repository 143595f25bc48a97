// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.util.*;
import java.util.regex.*;

public record Component(String text, boolean translatable) {
    private static final Map<String, String> LANGUAGE = new HashMap<>();
    public static Component literal(String text) { return new Component(text, false); }
    public static Component translatable(String key) { return new Component(key, true); }
    public String getString() { return translatable ? LANGUAGE.getOrDefault(text, text) : text; }

    public static void loadLanguage(String namespace) throws IOException {
        Pattern entry = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]*)\"");
        for (URL url : Collections.list(Component.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json"))) {
            try (InputStream in = url.openStream()) {
                Matcher m = entry.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                while (m.find()) LANGUAGE.put(m.group(1), m.group(2));
            }
        }
    }
}
