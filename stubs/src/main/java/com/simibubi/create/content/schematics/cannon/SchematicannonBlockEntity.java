// Stand-in for Create's SchematicannonBlockEntity.
package com.simibubi.create.content.schematics.cannon;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Does no printing and holds only the items in flight, unlike Create's.
 */
public class SchematicannonBlockEntity extends SmartBlockEntity {
    public List<LaunchedItem> flyingBlocks = new ArrayList<>();

    public SchematicannonBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override public AABB getRenderBoundingBox() { return new AABB(worldPosition).inflate(64); }
}
