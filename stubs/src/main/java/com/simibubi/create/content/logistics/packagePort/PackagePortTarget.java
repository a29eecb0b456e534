// Stand-in for Create's PackagePortTarget.
package com.simibubi.create.content.logistics.packagePort;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

/**
 * Concrete here, while Create's PackagePortTarget is abstract.
 */
public class PackagePortTarget {
    private final BlockPos relativePos;

    public PackagePortTarget(BlockPos relativePos) { this.relativePos = relativePos; }

    // The centre of the target's block, or Vec3.ZERO when no block entity is there.
    public Vec3 getExactTargetLocation(PackagePortBlockEntity port, LevelAccessor level, BlockPos portPos) {
        BlockPos pos = portPos.offset(relativePos);
        return level.getBlockEntity(pos) == null ? Vec3.ZERO : Vec3.atCenterOf(pos);
    }
}
