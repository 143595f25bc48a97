// Stand-in for Minecraft's MeshDefinition: holds a model's root part definition.
package net.minecraft.client.model.geom.builders;

import java.util.List;

public final class MeshDefinition {
    private final PartDefinition root = new PartDefinition(List.of(), PartPose.ZERO);

    public PartDefinition getRoot() { return root; }
}
