/*
 * Client-side snapshot that a helicopter renderer reads each frame: it holds rotor angles, body
 * tilt and cyclic input, HUD readings, a tail number, and radar blips given as offsets relative to
 * the helicopter with an integer category.
 */
package com.caldelin.thxhelicoptermod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class ThxHelicopterRenderState extends LivingEntityRenderState {
	public float mainRotorAngle;
	public float tailRotorAngle;
	public float tiltPitch;
	public float tiltRoll;
	public float cyclicPitch;
	public float cyclicRoll;

	// HUD context for the pilot's display.
	public int hudEntityId;
	public double hudX;
	public double hudZ;
	public double hudAltitude;
	public double hudSpeed;
	public float hudHeading;
	public float hudDamagePercent;

	public String tailNumber = "";

	/**
	 * The list is final, so whoever fills it must reuse this instance and not replace it.
	 */
	public final List<RadarBlip> radarBlips = new ArrayList<>();

	public static class RadarBlip {
		public final float relX;
		public final float relZ;
		public final int category;

		public RadarBlip(float relX, float relZ, int category) {
			this.relX = relX;
			this.relZ = relZ;
			this.category = category;
		}
	}
}
