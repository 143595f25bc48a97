// Stand-in for Minecraft's UseOnContext.
package net.minecraft.world.item.context;

public record UseOnContext(net.minecraft.world.entity.player.Player getPlayer, net.minecraft.world.InteractionHand hand, net.minecraft.core.BlockPos getClickedPos) {
    /**
     * Uses the player's level; Minecraft's context holds its own.
     */
    public net.minecraft.world.level.Level getLevel() { return getPlayer.level(); }
    public net.minecraft.world.item.ItemStack getItemInHand() { return getPlayer.getItemInHand(hand); }
}
