// Stand-in for Minecraft's MeshDefinition.
package net.minecraft.client.model.geom.builders;

import java.util.*;

public final class MeshDefinition {
    private final PartDefinition root = new PartDefinition(PartPose.ZERO, new LinkedHashMap<>());
    public PartDefinition getRoot() { return root; }
}
