// Stand-in for Minecraft's MultiBufferSource: only passed along.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
