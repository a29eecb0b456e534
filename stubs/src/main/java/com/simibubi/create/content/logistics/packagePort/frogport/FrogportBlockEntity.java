// Stand-in for Create's FrogportBlockEntity.
package com.simibubi.create.content.logistics.packagePort.frogport;

import com.simibubi.create.content.logistics.packagePort.PackagePortBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Holds none of the animation state of Create's.
 */
public class FrogportBlockEntity extends PackagePortBlockEntity {
    public FrogportBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override public AABB getRenderBoundingBox() { return new AABB(worldPosition).inflate(16); }
}
