// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block;

/**
 * Carries only a name and a solid flag, unlike Minecraft's BlockState with its block and property
 * values.
 */
public record BlockState(String name, boolean isSolid) {
    public static final BlockState AIR = new BlockState("air", false);
    public static final BlockState STONE = new BlockState("stone", true);
    public boolean isAir() { return this == AIR; }
}
