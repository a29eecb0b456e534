// Stand-in for Create's BeltBlock: the slope of a belt segment.
package com.simibubi.create.content.kinetics.belt;

import com.simibubi.create.content.kinetics.base.HorizontalKineticBlock;

import net.minecraft.world.level.block.state.properties.EnumProperty;

public class BeltBlock extends HorizontalKineticBlock {
    public static final EnumProperty<BeltSlope> SLOPE = new EnumProperty<>();
}
