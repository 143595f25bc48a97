// Stand-in for Minecraft's DamageSources: makes the damage sources the game deals.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource generic() { return new DamageSource("generic", null, null); }
    public DamageSource genericKill() { return new DamageSource("genericKill", null, null); }
    public DamageSource playerAttack(Player player) { return new DamageSource("player", player, player); }
    public DamageSource explosion(Entity source, Entity attacker) { return new DamageSource("explosion", source, attacker); }
}
