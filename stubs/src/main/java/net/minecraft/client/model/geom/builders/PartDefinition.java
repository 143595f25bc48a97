// Stand-in for Minecraft's PartDefinition.
package net.minecraft.client.model.geom.builders;

import java.util.*;

public record PartDefinition(Map<String, PartDefinition> children) {
    public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose pose) {
        var c = new PartDefinition(new LinkedHashMap<>());
        children.put(name, c);
        return c;
    }
}
