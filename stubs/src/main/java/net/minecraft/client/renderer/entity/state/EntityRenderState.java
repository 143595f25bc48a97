// Stand-in for Minecraft's EntityRenderState.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.network.chat.*;

public class EntityRenderState {
    public int lightCoords = 0xF000F0;
    public int outlineColor;
    public Component nameTag;
}
