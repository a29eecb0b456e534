// Stand-in for Create's FactoryPanelBlockEntity.
package com.simibubi.create.content.logistics.factoryBoard;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import java.util.EnumMap;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class FactoryPanelBlockEntity extends SmartBlockEntity {
    public EnumMap<FactoryPanelBlock.PanelSlot, FactoryPanelBehaviour> panels = new EnumMap<>(FactoryPanelBlock.PanelSlot.class);

    public FactoryPanelBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
        for(FactoryPanelBlock.PanelSlot slot : FactoryPanelBlock.PanelSlot.values()) panels.put(slot, new FactoryPanelBehaviour(this));
    }

    @Override
    protected AABB createRenderBoundingBox() {
        return new AABB(worldPosition).inflate(24);
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        panels.forEach((slot, panel) -> {
            panel.targetedBy.clear();
            for(long from : tag.getLongArray(slot.name())) {
                FactoryPanelPosition position = new FactoryPanelPosition(BlockPos.of(from), slot);
                // Each connection gets a fixed 1 and takes this panel's own slot as its source
                // slot, unlike Create's, which loads both from the saved data.
                panel.targetedBy.put(position, new FactoryPanelConnection(position, 1));
            }
        });
    }
}
