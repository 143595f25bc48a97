// Stand-in for Minecraft's Attributes: the attribute the mod's entities use.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final String MAX_HEALTH = "max_health";
}
