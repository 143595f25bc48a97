// Stand-in for Minecraft's ModelPart: a posed part with its boxes and named children.
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import net.minecraft.client.model.geom.builders.PartPose;

public final class ModelPart {
    public float x, y, z, xRot, yRot, zRot;
    // Each box as u, v, x, y, z, width, height, depth.
    public final List<float[]> cubes;
    private final Map<String, ModelPart> children;
    private final PartPose initialPose;

    public ModelPart(List<float[]> cubes, Map<String, ModelPart> children, PartPose initialPose) {
        this.cubes = cubes;
        this.children = children;
        this.initialPose = initialPose;
        resetPose();
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public void resetPose() {
        x = initialPose.x();
        y = initialPose.y();
        z = initialPose.z();
        xRot = initialPose.xRot();
        yRot = initialPose.yRot();
        zRot = initialPose.zRot();
    }

    // Every descendant by name, parents first.
    public Map<String, ModelPart> allParts() {
        Map<String, ModelPart> all = new LinkedHashMap<>();
        children.forEach((name, child) -> {
            all.put(name, child);
            all.putAll(child.allParts());
        });
        return all;
    }
}
