// Stand-in for Minecraft's ModelPart.
package net.minecraft.client.model.geom;

import java.util.*;

public class ModelPart {
    public float xRot, yRot, zRot;
    private final Map<String, ModelPart> children = new LinkedHashMap<>();
    public ModelPart(net.minecraft.client.model.geom.builders.PartDefinition d) { d.children().forEach((name, c) -> children.put(name, new ModelPart(c))); }
    public ModelPart getChild(String name) { return children.get(name); }
    public void resetPose() { xRot = yRot = zRot = 0; }

    public Map<String, ModelPart> allParts() {
        Map<String, ModelPart> all = new LinkedHashMap<>();
        children.forEach((name, c) -> { all.put(name, c); all.putAll(c.allParts()); });
        return all;
    }
}
