// Stand-in for Create's BezierConnection.
package com.simibubi.create.content.trains.track;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;

public record BezierConnection(BlockPos start, BlockPos end) {
    // The curve stays between the centres of its two ends.
    public AABB getBounds() { return new AABB(start).minmax(new AABB(end)).inflate(-0.5); }
}
