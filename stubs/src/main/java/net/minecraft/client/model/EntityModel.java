// Stand-in for Minecraft's EntityModel.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.*;
import net.minecraft.resources.*;

public abstract class EntityModel<S extends net.minecraft.client.renderer.entity.state.EntityRenderState> {
    public final ModelPart root;
    protected EntityModel(ModelPart r) { root = r; }
    /**
     * Returns the texture identifier itself, where Minecraft returns a RenderType.
     */
    public Identifier renderType(Identifier t) { return t; }
    public void setupAnim(S s) { root.allParts().values().forEach(m -> m.xRot = m.yRot = m.zRot = 0); }
}
