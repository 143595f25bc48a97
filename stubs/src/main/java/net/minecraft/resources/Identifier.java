// Stand-in for Minecraft's Identifier.
package net.minecraft.resources;

public record Identifier(String getNamespace, String getPath) {
    public static Identifier fromNamespaceAndPath(String n, String p) { return new Identifier(n, p); }

    /**
     * Accepts any characters, while Minecraft rejects invalid ones.
     */
    public static Identifier parse(String t) {
        int i = t.indexOf(':');
        return i < 0 ? new Identifier("minecraft", t) : new Identifier(t.substring(0, i), t.substring(i + 1));
    }

    public String toString() { return getNamespace + ":" + getPath; }
}
