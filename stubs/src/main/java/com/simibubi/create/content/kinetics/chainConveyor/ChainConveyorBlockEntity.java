// Stand-in for Create's ChainConveyorBlockEntity.
package com.simibubi.create.content.kinetics.chainConveyor;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class ChainConveyorBlockEntity extends KineticBlockEntity {
    // Offsets from this conveyor to the connected ones.
    public Set<BlockPos> connections = new HashSet<>();

    public ChainConveyorBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    protected AABB createRenderBoundingBox() {
        return new AABB(worldPosition).inflate(32);
    }

    /**
     * Restores only the connection offsets and ignores the rest of the saved data, unlike
     * Create's, which also reads its carried packages.
     */
    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        connections.clear();
        for(long offset : tag.getLongArray("Connections")) connections.add(BlockPos.of(offset));
    }
}
