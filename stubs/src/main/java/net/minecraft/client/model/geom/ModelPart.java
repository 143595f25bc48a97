// Stand-in for Minecraft's ModelPart.
package net.minecraft.client.model.geom;

import java.util.*;
import net.minecraft.client.model.geom.builders.*;

public final class ModelPart {
    public float xRot, yRot, zRot;
    private final Map<String, ModelPart> children = new LinkedHashMap<>();
    private final PartPose pose;

    public ModelPart(PartDefinition definition) {
        pose = definition.pose();
        definition.children().forEach((name, child) -> children.put(name, new ModelPart(child)));
        resetPose();
    }

    public ModelPart getChild(String name) { return Optional.ofNullable(children.get(name)).orElseThrow(); }
    public void resetPose() { xRot = pose.xRot(); yRot = pose.yRot(); zRot = pose.zRot(); }

    public Map<String, ModelPart> allParts() {
        Map<String, ModelPart> all = new LinkedHashMap<>();
        children.forEach((name, child) -> { all.put(name, child); all.putAll(child.allParts()); });
        return all;
    }
}
