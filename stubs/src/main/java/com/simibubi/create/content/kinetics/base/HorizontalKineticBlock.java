// Stand-in for Create's HorizontalKineticBlock: its facing.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Extends no block class, unlike Create's.
 */
public class HorizontalKineticBlock {
    public static final Property<Direction> HORIZONTAL_FACING = new Property<>();
}
