// Stand-in for Minecraft's EntityRenderState.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
    public int lightCoords = 0xF000F0, outlineColor;
    public net.minecraft.network.chat.Component nameTag;
}
