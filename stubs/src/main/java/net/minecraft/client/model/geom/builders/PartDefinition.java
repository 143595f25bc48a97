// Stand-in for Minecraft's PartDefinition.
package net.minecraft.client.model.geom.builders;

import java.util.*;

public record PartDefinition(Map<String, PartDefinition> children) {
    /**
     * The cubes and the pose are ignored.
     */
    public PartDefinition addOrReplaceChild(String n, CubeListBuilder c, PartPose p) { var d = new PartDefinition(new LinkedHashMap<>()); children.put(n, d); return d; }
}
