/*
 * Carries the rocket's yaw and pitch in degrees from extraction to drawing.
 */
package com.caldelin.thxhelicoptermod;

import net.minecraft.client.renderer.entity.state.EntityRenderState;

public class ThxRocketRenderState extends EntityRenderState {
    public float yRotDegrees;
    public float xRotDegrees;
}
