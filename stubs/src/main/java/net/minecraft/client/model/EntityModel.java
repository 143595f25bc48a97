// Stand-in for Minecraft's EntityModel.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.*;
import net.minecraft.resources.*;

public abstract class EntityModel<S extends net.minecraft.client.renderer.entity.state.EntityRenderState> {
    public final ModelPart root;
    protected EntityModel(ModelPart root) { this.root = root; }
    public Identifier renderType(Identifier texture) { return texture; }
    public void setupAnim(S s) { root.allParts().values().forEach(ModelPart::resetPose); }
}
