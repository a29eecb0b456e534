// Stand-in for Create's BeltBlockEntity.
package com.simibubi.create.content.kinetics.belt;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class BeltBlockEntity extends KineticBlockEntity {
    public int beltLength;
    private BlockPos controller;

    public BeltBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public void setController(BlockPos controller) { this.controller = controller; }
    public boolean isController() { return worldPosition.equals(controller); }

    @Override
    protected AABB createRenderBoundingBox() {
        return new AABB(worldPosition).inflate(beltLength);
    }

    /**
     * Each tick only drops the cached render box, unlike Create's, which also moves items along
     * the belt.
     */
    @Override public void tick() { invalidateRenderBoundingBox(); }
}
