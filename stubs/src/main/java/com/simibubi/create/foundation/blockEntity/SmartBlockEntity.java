// Stand-in for Create's SmartBlockEntity: its block entities' base, with a cached render box.
package com.simibubi.create.foundation.blockEntity;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class SmartBlockEntity extends BlockEntity {
    private AABB renderBoundingBox;

    public SmartBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public AABB getRenderBoundingBox() {
        if(renderBoundingBox == null) renderBoundingBox = createRenderBoundingBox();
        return renderBoundingBox;
    }

    protected AABB createRenderBoundingBox() { return new AABB(worldPosition); }
    protected void invalidateRenderBoundingBox() { renderBoundingBox = null; }

    // The data that the server sends to the client.
    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider registries) {
        read(tag, registries, true);
    }

    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
    }

    /**
     * Empty here, unlike Create's, which initializes the block entity once and ticks its
     * behaviours.
     */
    public void tick() {
    }
}
