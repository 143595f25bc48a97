package com.caldelin.thxhelicoptermod;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.model.geom.builders.PartPose;
import net.minecraft.resources.Identifier;

/**
 * The helicopter in model pixels, Y down, nose toward -Z, y = 24 at the feet. The renderer doubles the
 * size and lifts it 0.27 blocks, so the skids reach y = 26 and the dashboard sits behind its instrument quads.
 */
public class thx_helicopter extends EntityModel<ThxHelicopterRenderState> {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(Identifier.fromNamespaceAndPath("thxhelicoptermod", "helicopter"), "main");

    /** The rotor disc's lean at full cyclic input. */
    private static final float MAX_DISC_TIP = (float) Math.toRadians(10.0);

    private final ModelPart rotorDisc, mainRotor, tailRotor;

    public thx_helicopter(ModelPart root) {
        super(root);
        this.rotorDisc = root.getChild("rotor_disc");
        this.mainRotor = rotorDisc.getChild("main_rotor");
        this.tailRotor = root.getChild("tail_rotor");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("body", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-7, 22, -11, 14, 1, 18)   // floor
                .texOffs(0, 19).addBox(-6, 19, -11, 12, 3, 1)   // dashboard
                .texOffs(0, 23).addBox(-7, 6, -9, 14, 1, 15)    // roof
                .texOffs(0, 39).addBox(-7, 7, 6, 14, 15, 1)     // back wall
                .texOffs(30, 19).addBox(-7, 7, -10, 1, 12, 1)   // windshield posts
                .texOffs(34, 19).addBox(6, 7, -10, 1, 12, 1),
                PartPose.ZERO);
        // The boom's +X face at x = 1 carries the renderer's tail-number quad.
        root.addOrReplaceChild("tail_boom", CubeListBuilder.create()
                .texOffs(0, 55).addBox(-1, 16, 7, 2, 4, 22)
                .texOffs(48, 0).addBox(-0.5f, 9, 25, 1, 7, 4),  // fin
                PartPose.ZERO);
        root.addOrReplaceChild("skids", CubeListBuilder.create()
                .texOffs(30, 39).addBox(-8, 25, -10, 1, 1, 18)
                .texOffs(30, 39).addBox(7, 25, -10, 1, 1, 18)
                .texOffs(38, 19).addBox(-8, 23, -6, 1, 2, 1)
                .texOffs(38, 19).addBox(7, 23, -6, 1, 2, 1)
                .texOffs(38, 19).addBox(-8, 23, 3, 1, 2, 1)
                .texOffs(38, 19).addBox(7, 23, 3, 1, 2, 1),
                PartPose.ZERO);
        // The blades spin inside the leaning disc, so the lean does not spin with them.
        PartDefinition disc = root.addOrReplaceChild("rotor_disc", CubeListBuilder.create()
                .texOffs(42, 19).addBox(-0.5f, -3, -0.5f, 1, 3, 1),  // mast
                PartPose.offset(0, 6, -1));
        disc.addOrReplaceChild("main_rotor", CubeListBuilder.create()
                .texOffs(40, 23).addBox(-1, -1, -1, 2, 1, 2)          // hub
                .texOffs(0, 62).addBox(-26, -0.5f, -1, 52, 0.5f, 2)
                .texOffs(0, 62).addBox(-1, -0.5f, -26, 2, 0.5f, 52),
                PartPose.offset(0, -3, 0));
        // The tail rotor turns in the Y-Z plane.
        root.addOrReplaceChild("tail_rotor", CubeListBuilder.create()
                .texOffs(56, 0).addBox(-0.5f, -4, -0.5f, 0.5f, 8, 1)
                .texOffs(56, 0).addBox(-0.5f, -0.5f, -4, 0.5f, 1, 8),
                PartPose.offset(-1, 12, 27));
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(ThxHelicopterRenderState state) {
        super.setupAnim(state);
        mainRotor.yRot = (float) Math.toRadians(state.mainRotorAngle);
        tailRotor.xRot = (float) Math.toRadians(state.tailRotorAngle);
        // The cyclic runs -1..1. Model space is flipped in X and Y, so the lean about X takes the
        // opposite sign to the body tilt and the one about Z the same.
        rotorDisc.xRot = -state.cyclicPitch * MAX_DISC_TIP;
        rotorDisc.zRot = state.cyclicRoll * MAX_DISC_TIP;
    }
}
