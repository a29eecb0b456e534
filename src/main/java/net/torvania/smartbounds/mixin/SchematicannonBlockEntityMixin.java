/*
 * Recomputes a schematicannon's render box on every query, with no cache, from the blocks it
 * currently has in flight. Flying blocks without a target are skipped.
 */
package net.torvania.smartbounds.mixin;

import com.simibubi.create.content.schematics.cannon.LaunchedItem;
import com.simibubi.create.content.schematics.cannon.SchematicannonBlockEntity;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import java.util.List;

import net.torvania.smartbounds.SmartBoundsConfig;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SchematicannonBlockEntity.class)
public abstract class SchematicannonBlockEntityMixin extends SmartBlockEntity {

    public SchematicannonBlockEntityMixin(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Shadow public List<LaunchedItem> flyingBlocks;

    // Covers each flying block's target and the top of its arc above the cannon
    @Inject(method = "getRenderBoundingBox", at = @At("HEAD"), cancellable = true)
    private void getRenderBoundingBox(CallbackInfoReturnable<AABB> cir) {
        if(!SmartBoundsConfig.enabled(SmartBoundsConfig.SCHEMATICANNONS)) return;
        // The base box is the cannon block grown by 2 (5 blocks per axis), then extended one more
        // block upward.
        AABB box = new AABB(worldPosition).inflate(2).expandTowards(0, 1, 0);
        Vec3 start = Vec3.atCenterOf(worldPosition.above());
        for(LaunchedItem launched : flyingBlocks) {
            if(launched.target == null) continue;
            Vec3 target = Vec3.atCenterOf(launched.target);
            Vec3 distance = target.subtract(start);
            double yDifference = target.y - start.y;
            // Example: a target 10 blocks away and level with the start gives a distance of 10, a
            // throwHeight of 6 and a top of start.y + 9.5.
            double throwHeight = Math.sqrt(distance.lengthSqr()) * 0.6f + yDifference;
            // Clamped at 0, so a target far below never pulls the top under start.y + 3.5. A
            // target 20 blocks straight below gives a throwHeight of 12 - 20 = -8, so the top
            // stays at start.y + 3.5.
            double top = start.y + 3.5 + Math.max(0, Math.max(throwHeight, yDifference));
            // The target block grown by 1 adds a 3 by 3 by 3 area. The zero-size box at the
            // start's x and z adds only the height of the arc's top.
            box = box.minmax(new AABB(target, target).inflate(1)).minmax(new AABB(start.x, top, start.z, start.x, top, start.z));
        }
        cir.setReturnValue(box);

    }
}
