/*
 * Gives a chain conveyor a render box covering its own 3 by 3 footprint plus the same footprint
 * around every connected conveyor. On the client it invalidates that box after a data read only
 * when the set of connections changed. The two read hooks work as a pair: the snapshot taken at
 * the head is compared at the tail and then dropped.
 */
package net.torvania.smartbounds.mixin;

import com.simibubi.create.content.kinetics.chainConveyor.ChainConveyorBlockEntity;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import java.util.HashSet;
import java.util.Set;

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

@Mixin(ChainConveyorBlockEntity.class)
public abstract class ChainConveyorBlockEntityMixin extends SmartBlockEntity {

    public ChainConveyorBlockEntityMixin(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Shadow public Set<BlockPos> connections;

    @Inject(method = "createRenderBoundingBox", at = @At("HEAD"), cancellable = true)
    private void createRenderBoundingBox(CallbackInfoReturnable<AABB> cir) {
        if(!SmartBoundsConfig.enabled(SmartBoundsConfig.CHAIN_CONVEYORS)) return;
        BlockPos pos = getBlockPos();
        // This is a 3 by 3, one-block-tall area centered on this block: minX is x - 1 and maxX is
        // x + 2, and the same holds for Z.
        double minX = pos.getX() - 1;
        double minY = pos.getY();
        double minZ = pos.getZ() - 1;
        double maxX = pos.getX() + 2;
        double maxY = pos.getY() + 1;
        double maxZ = pos.getZ() + 2;

        // connections holds offsets relative to this block, so each one is added to pos first. An
        // empty set leaves the box at this block's own footprint.
        for(BlockPos offset : connections) {
            BlockPos connected = pos.offset(offset);
            minX = Math.min(minX, connected.getX() - 1);
            minY = Math.min(minY, connected.getY());
            minZ = Math.min(minZ, connected.getZ() - 1);
            maxX = Math.max(maxX, connected.getX() + 2);
            maxY = Math.max(maxY, connected.getY() + 1);
            maxZ = Math.max(maxZ, connected.getZ() + 2);
        }

        cir.setReturnValue(new AABB(minX, minY, minZ, maxX, maxY, maxZ));
    }

    // Connections before a read, so the bounds are invalidated only when they changed.
    @Unique private Set<BlockPos> smart_bounds$connectionsBefore = Set.of();

    @Inject(method = "read", at = @At("HEAD"))
    private void read(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket, CallbackInfo ci) {
        // Copied rather than referenced, so entries read into connections later cannot also appear
        // in the snapshot and hide the difference.
        smart_bounds$connectionsBefore = new HashSet<>(connections);
    }

    @Inject(method = "read", at = @At("TAIL"))
    private void afterRead(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket, CallbackInfo ci) {
        // The box is invalidated only on the client and only when the connections differ. The
        // snapshot is then reset, so it holds no stale set between reads.
        if(level != null && level.isClientSide() && !smart_bounds$connectionsBefore.equals(connections)) invalidateRenderBoundingBox();
        smart_bounds$connectionsBefore = Set.of();
    }
}
