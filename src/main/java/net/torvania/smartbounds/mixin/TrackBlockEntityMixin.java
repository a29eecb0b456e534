/*
 * Replaces the render bounding box of a track block entity with one that spans its own block and
 * every curved connection it holds, when the tracks option is enabled in the mod's config. The box
 * is built lazily on first request and cached. Loading saved or packet data, or adding or removing
 * a connection, clears the cache so the next request rebuilds it.
 */
package net.torvania.smartbounds.mixin;

import com.simibubi.create.content.trains.track.BezierConnection;
import com.simibubi.create.content.trains.track.TrackBlockEntity;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import java.util.Map;

import net.torvania.smartbounds.SmartBoundsConfig;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TrackBlockEntity.class)
public abstract class TrackBlockEntityMixin extends SmartBlockEntity {

    @Shadow Map<BlockPos, BezierConnection> connections;
    /**
     * Cached render box; null means it must be rebuilt on the next request.
     */
    @Unique private AABB smart_bounds$box;

    public TrackBlockEntityMixin(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Inject(
            method = "getRenderBoundingBox",
            at = @At("HEAD"),
            cancellable = true
    )
    private void getRenderBoundingBox(CallbackInfoReturnable<AABB> cir) {
        // Returning without setting a value leaves the original method to run.
        if(!SmartBoundsConfig.enabled(SmartBoundsConfig.TRACKS)) return;
        if(smart_bounds$box == null) {
            var box = new AABB(worldPosition);
            for(var connection : connections.values()) {
                // minmax takes the union, and inflate(1) adds one block on each side, so curve
                // bounds of x 0..10 widen the box to at least -1..11.
                box = box.minmax(connection.getBounds().inflate(1));
            }
            smart_bounds$box = box;
        }
        cir.setReturnValue(smart_bounds$box);
    }

    @Inject(
            method = "read",
            at = @At("TAIL")
    )
    private void read(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket, CallbackInfo ci) {
        // Loaded data may replace the connections, so the cached box no longer matches them.
        smart_bounds$box = null;
    }

    @Inject(
            method = {"addConnection", "removeConnection"},
            at = @At("TAIL")
    )
    private void connectionsChanged(CallbackInfo ci) {
        // Runs after either method finishes, so the rebuild sees the updated map.
        smart_bounds$box = null;
    }
}
