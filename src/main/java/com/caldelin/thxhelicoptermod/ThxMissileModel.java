/*
 * Builds the missile as one body part on a 64×32 texture: an 18-pixel casing centred on the
 * origin, a 2-pixel nose ahead of it at z = -11..-9, and two crossed fin plates over its rear
 * three pixels at z = 6..9.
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

/** The missile: a longer, thicker casing than the rocket's, nose toward -Z, with four tail fins. */
public class ThxMissileModel extends EntityModel<ThxMissileRenderState> {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(Identifier.fromNamespaceAndPath("thxhelicoptermod", "missile"), "main");

    public ThxMissileModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // Each texOffs row starts below the previous box's texture patch, which is that box's
        // depth plus height tall: the 3×3×18 casing takes rows 0–20, so the nose begins at 21 and
        // the 2×2×2 nose takes rows 21–24.
        mesh.getRoot().addOrReplaceChild("body", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-1.5f, -1.5f, -9, 3, 3, 18) // casing
                .texOffs(0, 21).addBox(-1, -1, -11, 2, 2, 2)       // nose
                .texOffs(0, 25).addBox(-4, -0.5f, 6, 8, 1, 3)
                .texOffs(0, 25).addBox(-0.5f, -4, 6, 1, 8, 3),
                PartPose.ZERO);
        return LayerDefinition.create(mesh, 64, 32);
    }
}
