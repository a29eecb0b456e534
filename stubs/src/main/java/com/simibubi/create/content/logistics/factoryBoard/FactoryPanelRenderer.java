// Stand-in for Create's FactoryPanelRenderer: draws the paths to each panel (the drawing itself is left out).
package com.simibubi.create.content.logistics.factoryBoard;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;

public class FactoryPanelRenderer {
    // Called by the game each frame.
    public void render(FactoryPanelBlockEntity be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
        renderSafe(be, partialTicks, ms, buffer, light, overlay);
    }

    protected void renderSafe(FactoryPanelBlockEntity be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
        for(FactoryPanelBehaviour behaviour : be.panels.values()) {
            for(FactoryPanelConnection connection : behaviour.targetedBy.values()) renderPath(behaviour, connection, partialTicks, ms, buffer, light, overlay);
            for(FactoryPanelConnection connection : behaviour.targetedByLinks.values()) renderPath(behaviour, connection, partialTicks, ms, buffer, light, overlay);
        }
    }

    // Other mods call this for paths of their own.
    public static void renderPath(FactoryPanelBehaviour behaviour, FactoryPanelConnection connection, float partialTicks, PoseStack ms,
            MultiBufferSource buffer, int light, int overlay) {
    }
}
