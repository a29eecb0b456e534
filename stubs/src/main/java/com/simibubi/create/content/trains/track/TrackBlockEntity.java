// Stand-in for Create's TrackBlockEntity.
package com.simibubi.create.content.trains.track;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class TrackBlockEntity extends SmartBlockEntity {
    // Keyed by the other end's position.
    Map<BlockPos, BezierConnection> connections = new HashMap<>();

    public TrackBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public void addConnection(BezierConnection connection) {
        connections.put(connection.end(), connection);
    }

    public void removeConnection(BlockPos target) { connections.remove(target); }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        connections.clear();
        // Rebuilds each curve from this block to a saved end only, unlike Create's, which also
        // reads axes and normals.
        for(long end : tag.getLongArray("Connections")) addConnection(new BezierConnection(worldPosition, BlockPos.of(end)));
    }

    @Override public AABB getRenderBoundingBox() { return new AABB(worldPosition).inflate(32); }
}
