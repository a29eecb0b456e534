// Stand-in for Create's FactoryPanelBehaviour.
package com.simibubi.create.content.logistics.factoryBoard;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import java.util.*;

import net.minecraft.core.BlockPos;

/**
 * Extends no behaviour class and holds only the two link maps, unlike Create's.
 */
public class FactoryPanelBehaviour {
    public SmartBlockEntity blockEntity;
    public Map<FactoryPanelPosition, FactoryPanelConnection> targetedBy = new HashMap<>();
    public Map<BlockPos, FactoryPanelConnection> targetedByLinks = new HashMap<>();

    public FactoryPanelBehaviour(FactoryPanelBlockEntity be) { blockEntity = be; }
}
