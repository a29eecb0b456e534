/*
 * Feeds Create's factory panel rendering into the panel block entities, which must implement
 * PanelPathTracker or the casts below throw ClassCastException. Each renderPath call, whoever
 * makes it, passes the position its connection starts from to the block entity that owns the
 * behaviour. When renderSafe ends, that block entity is then told the render is over, so every
 * source drawn in one render arrives before that signal.
 */
package net.torvania.smartbounds.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.content.logistics.factoryBoard.FactoryPanelBehaviour;
import com.simibubi.create.content.logistics.factoryBoard.FactoryPanelBlockEntity;
import com.simibubi.create.content.logistics.factoryBoard.FactoryPanelConnection;
import com.simibubi.create.content.logistics.factoryBoard.FactoryPanelRenderer;

import net.torvania.smartbounds.PanelPathTracker;
import net.minecraft.client.renderer.MultiBufferSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Tells each panel where the paths drawn to it come from, and when its first render is done.
@Mixin(FactoryPanelRenderer.class)
public class FactoryPanelRendererMixin {

    // Other mods call renderPath too, so every drawn path is seen here.
    @Inject(method = "renderPath", at = @At("HEAD"))
    private static void renderPath(FactoryPanelBehaviour behaviour, FactoryPanelConnection connection, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay, CallbackInfo ci) {
        ((PanelPathTracker)behaviour.blockEntity).smart_bounds$pathRendered(connection.from.pos());
    }

    /**
     * TAIL only catches renderSafe's final return, so a render that returns early sends no finish
     * signal.
     */
    @Inject(method = "renderSafe", at = @At("TAIL"))
    private void renderSafe(FactoryPanelBlockEntity be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay, CallbackInfo ci) {
        ((PanelPathTracker)be).smart_bounds$renderFinished();
    }
}
