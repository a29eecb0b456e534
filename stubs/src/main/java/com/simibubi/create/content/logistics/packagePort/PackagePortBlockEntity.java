// Stand-in for Create's PackagePortBlockEntity.
package com.simibubi.create.content.logistics.packagePort;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Concrete here; Create's PackagePortBlockEntity is abstract.
 */
public class PackagePortBlockEntity extends SmartBlockEntity {
    public PackagePortTarget target;

    public PackagePortBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }
}
