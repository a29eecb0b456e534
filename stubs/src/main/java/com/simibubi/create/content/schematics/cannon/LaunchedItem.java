// Stand-in for Create's LaunchedItem.
package com.simibubi.create.content.schematics.cannon;

import net.minecraft.core.BlockPos;

/**
 * Unlike Create's, not abstract.
 */
public class LaunchedItem {
    public BlockPos target;

    public LaunchedItem(BlockPos target) { this.target = target; }
}
