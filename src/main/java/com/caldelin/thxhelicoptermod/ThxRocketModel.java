/*
 * Builds the rocket as one body part on a 32×32 texture: an 8-pixel casing centred on the origin,
 * a 1-pixel nose ahead of it at z = -5..-4, and two thin crossed fins, 5 pixels across, over its
 * rear pixel at z = 3..4.
 */
package com.caldelin.thxhelicoptermod;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartPose;
import net.minecraft.resources.Identifier;

/** The rocket: a casing, nose toward -Z, with four tail fins; the renderer turns -Z along its flight. */
public class ThxRocketModel extends EntityModel<ThxRocketRenderState> {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(Identifier.fromNamespaceAndPath("thxhelicoptermod", "rocket"), "main");

    public ThxRocketModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // Texture rows advance by each box's depth plus height: the 2×2×8 casing uses rows 0–9 and
        // the 1×1×1 nose rows 10–11, so both fins share row 12.
        mesh.getRoot().addOrReplaceChild("body", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-1, -1, -4, 2, 2, 8)        // casing
                .texOffs(0, 10).addBox(-0.5f, -0.5f, -5, 1, 1, 1) // nose
                .texOffs(0, 12).addBox(-2.5f, -0.25f, 3, 5, 0.5f, 1)
                .texOffs(0, 12).addBox(-0.25f, -2.5f, 3, 0.5f, 5, 1),
                PartPose.ZERO);
        return LayerDefinition.create(mesh, 32, 32);
    }
}
