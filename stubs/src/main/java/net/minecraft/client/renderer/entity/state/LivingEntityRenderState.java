// Stand-in for Minecraft's LivingEntityRenderState: adds the body rotation and scale.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState extends EntityRenderState {
    public float bodyRot;
    public float scale = 1;
}
