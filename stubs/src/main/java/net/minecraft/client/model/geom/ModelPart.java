// Stand-in for Minecraft's ModelPart.
package net.minecraft.client.model.geom;

import java.util.*;

public class ModelPart {
    public float xRot, yRot, zRot;
    final Map<String, ModelPart> children = new LinkedHashMap<>();
    public ModelPart(net.minecraft.client.model.geom.builders.PartDefinition d) { d.children().forEach((n, c) -> children.put(n, new ModelPart(c))); }
    /**
     * A missing child gives null here, unlike Minecraft, which throws.
     */
    public ModelPart getChild(String n) { return children.get(n); }

    public Map<String, ModelPart> allParts() {
        Map<String, ModelPart> all = new LinkedHashMap<>();
        children.forEach((n, c) -> { all.put(n, c); all.putAll(c.allParts()); });
        return all;
    }
}
