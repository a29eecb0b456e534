// Stand-in for Create's EjectorBlockEntity.
package com.simibubi.create.content.logistics.depot;

import com.simibubi.create.content.kinetics.base.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public class EjectorBlockEntity extends KineticBlockEntity {
    EntityLauncher launcher = new EntityLauncher(1, 0);

    public EjectorBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public void setTarget(int horizontal, int vertical) { launcher.set(horizontal, vertical); }

    public Vec3 getLaunchedItemLocation(float time) {
        return launcher.getGlobalPos(time, getBlockState().getValue(HorizontalKineticBlock.HORIZONTAL_FACING), worldPosition);
    }

    @Override public AABB getRenderBoundingBox() { return new AABB(worldPosition).inflate(32); }
}
