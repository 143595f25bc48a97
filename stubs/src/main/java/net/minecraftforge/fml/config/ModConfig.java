// Stand-in for Forge's ModConfig: its config types.
package net.minecraftforge.fml.config;

public final class ModConfig {
    public enum Type { COMMON }
}
