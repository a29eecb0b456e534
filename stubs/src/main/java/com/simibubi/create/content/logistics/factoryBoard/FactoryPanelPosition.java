// Stand-in for Create's FactoryPanelPosition.
package com.simibubi.create.content.logistics.factoryBoard;

import net.minecraft.core.BlockPos;

/**
 * Lacks Create's codecs.
 */
public record FactoryPanelPosition(BlockPos pos, FactoryPanelBlock.PanelSlot slot) {
}
