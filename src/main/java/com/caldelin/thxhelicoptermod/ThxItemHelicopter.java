package com.caldelin.thxhelicoptermod;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * The helicopter_icon item: used on a block, it places a helicopter on top of it.
 */
public class ThxItemHelicopter extends Item {

    public ThxItemHelicopter(Properties properties) {
        super(properties);
    }

    /**
     * The helicopter faces the player's yaw, belongs to the player and gets a random tail number;
     * the stack is used up except in creative.
     */
    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        Player player = context.getPlayer();
        if (level.isClientSide() || player == null) return InteractionResult.SUCCESS;

        BlockPos top = context.getClickedPos().above();
        ThxEntityHelicopter helicopter = new ThxEntityHelicopter(ModEntities.HELICOPTER.get(), level);
        helicopter.setPos(top.getX() + 0.5, top.getY(), top.getZ() + 0.5);
        helicopter.setYRot(player.getYRot());
        helicopter.setOwnerUUID(player.getUUID());
        helicopter.setTailNumber(ThxEntityHelicopter.randomTailNumber(level.random));
        level.addFreshEntity(helicopter);

        context.getItemInHand().consume(1, player);
        return InteractionResult.SUCCESS;
    }
}
