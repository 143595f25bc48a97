// Stand-in for Minecraft's EntityRenderState: what a renderer needs of an entity for one frame.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;

public class EntityRenderState {
    public double x, y, z;
    public EntityType<?> entityType;
    public int lightCoords = 0xF000F0;
    public int outlineColor;
    public Component nameTag;
}
