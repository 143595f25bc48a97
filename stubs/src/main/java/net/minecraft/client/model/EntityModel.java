// Stand-in for Minecraft's EntityModel.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.SubmitNodeCollector.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.resources.*;

public abstract class EntityModel<S extends EntityRenderState> {
    private final ModelPart root;
    protected EntityModel(ModelPart root) { this.root = root; }
    public ModelPart root() { return root; }
    public RenderType renderType(Identifier texture) { return new RenderType(texture); }
    public void setupAnim(S state) { root.allParts().values().forEach(ModelPart::resetPose); }
}
