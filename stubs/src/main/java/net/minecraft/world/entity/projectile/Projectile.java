// Stand-in for Minecraft's Projectile.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }
    public Entity getOwner() { return owner; }
    public void setOwner(Entity owner) { this.owner = owner; }
    protected void onHitEntity(EntityHitResult result) { }
    protected void onHitBlock(BlockHitResult result) { }

    /** Never its owner, nor anything riding with its owner. */
    protected boolean canHitEntity(Entity entity) {
        return entity.isAlive() && entity.isPickable() && (owner == null || entity != owner && owner.getRootVehicle() != entity.getRootVehicle());
    }
}
