/*
 * Gives a factory panel a render box spanning its own block, every block that targets one of its
 * panels, and every source reported as having rendered a path to it. Through PanelPathTracker,
 * callers report rendered sources and the end of the first render. Until that render ends, and
 * only when extra connections are possible, the box also covers a wide area around the panel.
 * Client reads invalidate the box only when the targeting positions changed, using a snapshot
 * taken at the head of read and checked at its tail.
 */
package net.torvania.smartbounds.mixin;

import com.simibubi.create.content.logistics.factoryBoard.FactoryPanelBehaviour;
import com.simibubi.create.content.logistics.factoryBoard.FactoryPanelBlock;
import com.simibubi.create.content.logistics.factoryBoard.FactoryPanelBlockEntity;
import com.simibubi.create.content.logistics.factoryBoard.FactoryPanelPosition;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.Set;

import net.torvania.smartbounds.PanelPathTracker;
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

@Mixin(FactoryPanelBlockEntity.class)
public abstract class FactoryPanelBlockEntityMixin extends SmartBlockEntity implements PanelPathTracker {

    public FactoryPanelBlockEntityMixin(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Shadow public EnumMap<FactoryPanelBlock.PanelSlot, FactoryPanelBehaviour> panels;

    @Unique
    private Set<BlockPos> smart_bounds$connectedPositions() {
        // A new set is built on each call, merging the positions from targetedBy keys and
        // targetedByLinks keys across every panel slot, so duplicates collapse into one entry.
        final Set<BlockPos> positions = new HashSet<>();
        for(FactoryPanelBehaviour panel : panels.values()) {
            panel.targetedBy.keySet().stream().map(FactoryPanelPosition::pos).forEach(positions::add);
            positions.addAll(panel.targetedByLinks.keySet());
        }
        return positions;
    }

    @Inject(method = "createRenderBoundingBox", at = @At("HEAD"), cancellable = true)
    private void createRenderBoundingBox(CallbackInfoReturnable<AABB> cir) {
        if(!SmartBoundsConfig.enabled(SmartBoundsConfig.FACTORY_PANELS)) return;
        BlockPos pos = getBlockPos();
        double minX = pos.getX();
        double minY = pos.getY();
        double minZ = pos.getZ();
        double maxX = pos.getX() + 1;
        double maxY = pos.getY() + 1;
        double maxZ = pos.getZ() + 1;

        final Set<BlockPos> positions = smart_bounds$connectedPositions();
        // The returned set is freshly built, so adding rendered sources to it changes no shared
        // state. The sources widen the box even when they are not among the targeting positions.
        positions.addAll(smart_bounds$renderedSources);

        // Each position counts as a full block, so a single target at x + 5 gives a maxX of x + 6.
        for(BlockPos connected : positions) {
            minX = Math.min(minX, connected.getX());
            minY = Math.min(minY, connected.getY());
            minZ = Math.min(minZ, connected.getZ());
            maxX = Math.max(maxX, connected.getX() + 1);
            maxY = Math.max(maxY, connected.getY() + 1);
            maxZ = Math.max(maxZ, connected.getZ() + 1);
        }

        // inflate(8) on the panel's own block spans 17 blocks per axis, and minmax keeps whichever
        // extent is larger on each side.
        final AABB box = new AABB(minX, minY, minZ, maxX, maxY, maxZ);
        // Until the first render has finished, also cover 8 blocks around the panel when extra paths are possible
        cir.setReturnValue(smart_bounds$rendered || !PanelPathTracker.extraConnectionsPossible() ? box : box.minmax(new AABB(pos).inflate(8)));
    }

    @Unique private final Set<BlockPos> smart_bounds$renderedSources = new HashSet<>();
    @Unique private boolean smart_bounds$rendered;

    @Override
    public void smart_bounds$pathRendered(BlockPos source) {
        // add returns false for a source already seen, so repeats do nothing. Before the first
        // render ends no invalidation is needed, because renderFinished invalidates once and the
        // rebuilt box then includes every source collected so far.
        if(smart_bounds$renderedSources.add(source) && smart_bounds$rendered) {
            // A new source after the first render widens the box, so mark it dirty again.
            invalidateRenderBoundingBox();
        }
    }

    @Override
    public void smart_bounds$renderFinished() {
        // Does its work only once: setting the flag drops the wide area from the box, and the
        // invalidation marks the box for rebuilding without it.
        if(smart_bounds$rendered) {
            return;
        }
        smart_bounds$rendered = true;
        invalidateRenderBoundingBox();
    }

    // Connections before a read, so the bounds are invalidated only when they changed.
    @Unique private Set<BlockPos> smart_bounds$connectionsBefore = Set.of();

    @Inject(method = "read", at = @At("HEAD"))
    private void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket, CallbackInfo ci) {
        // connectedPositions already returns a new set, so the snapshot needs no copy.
        smart_bounds$connectionsBefore = smart_bounds$connectedPositions();
    }

    @Inject(method = "read", at = @At("TAIL"))
    private void afterRead(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket, CallbackInfo ci) {
        if(level != null && level.isClientSide() && !smart_bounds$connectionsBefore.equals(smart_bounds$connectedPositions())) {
            invalidateRenderBoundingBox();
        }
        smart_bounds$connectionsBefore = Set.of();
    }
}
