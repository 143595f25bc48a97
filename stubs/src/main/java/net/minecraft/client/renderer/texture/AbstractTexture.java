// Stand-in for Minecraft's AbstractTexture: anything the texture manager holds.
package net.minecraft.client.renderer.texture;

public abstract class AbstractTexture {
}
