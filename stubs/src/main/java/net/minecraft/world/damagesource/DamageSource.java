// Stand-in for Minecraft's DamageSource and DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

public record DamageSource(String type, Entity getDirectEntity, Entity getEntity) {
    public static class Sources {
        public DamageSource generic() { return new DamageSource("generic", null, null); }
        public DamageSource genericKill() { return new DamageSource("genericKill", null, null); }
        public DamageSource playerAttack(Entity player) { return new DamageSource("player", player, player); }
        public DamageSource explosion(Entity source, Entity attacker) { return new DamageSource("explosion", source, attacker); }
    }
}
