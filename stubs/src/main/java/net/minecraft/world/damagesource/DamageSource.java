// Stand-in for Minecraft's DamageSource and DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

public record DamageSource(Entity getEntity) {
    public static class Sources {
        public DamageSource generic() { return new DamageSource(null); }
        /**
         * Plain generic here, unlike Minecraft's separate kill type.
         */
        public DamageSource genericKill() { return generic(); }
        public DamageSource playerAttack(Entity p) { return new DamageSource(p); }
        public DamageSource explosion(Entity s, Entity a) { return new DamageSource(a); }
    }
}
