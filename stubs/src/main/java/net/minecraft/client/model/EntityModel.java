// Stand-in for Minecraft's EntityModel: a tree of model parts posed from a render state.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.resources.Identifier;

public abstract class EntityModel<S extends EntityRenderState> {
    private final ModelPart root;

    protected EntityModel(ModelPart root) {
        this.root = root;
    }

    public ModelPart root() { return root; }
    public RenderType renderType(Identifier texture) { return RenderType.entityCutoutNoCull(texture); }

    // Puts every part back to its baked pose; subclasses then pose them from the state.
    public void setupAnim(S state) {
        root.resetPose();
        root.allParts().values().forEach(ModelPart::resetPose);
    }
}
