/*
 * Gives a frogport a render box covering its block, the block above and, when it has a target, the
 * target's block, all padded by half a block. The box is cached until the target object changes.
 */
package net.torvania.smartbounds.mixin;

import com.simibubi.create.content.logistics.packagePort.PackagePortBlockEntity;
import com.simibubi.create.content.logistics.packagePort.PackagePortTarget;
import com.simibubi.create.content.logistics.packagePort.frogport.FrogportBlockEntity;

import net.torvania.smartbounds.SmartBoundsConfig;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FrogportBlockEntity.class)
public abstract class FrogPortBlockEntityMixin extends PackagePortBlockEntity {


    public FrogPortBlockEntityMixin(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Unique private PackagePortTarget smart_bounds$boxTarget;
    @Unique private AABB smart_bounds$box;

    @Inject(method = "getRenderBoundingBox", at = @At("HEAD"), cancellable = true)
    private void getRenderBoundingBox(CallbackInfoReturnable<AABB> cir) {
        if(!SmartBoundsConfig.enabled(SmartBoundsConfig.FROGPORTS)) return;
        // The cache is keyed on the target by reference, so a different target object forces a
        // rebuild, including a change to or from null.
        if(smart_bounds$box != null && smart_bounds$boxTarget == target) {
            cir.setReturnValue(smart_bounds$box);
            return;
        }
        AABB box = new AABB(worldPosition).expandTowards(0, 1, 0);
        if(target != null) {
            Vec3 location = target.getExactTargetLocation(this, level, worldPosition);
            // A location that is the Vec3.ZERO object returns the block-only box without caching
            // it, so the next query computes the box again.
            if (location == Vec3.ZERO) {
                cir.setReturnValue(box);
                return;
            }
            // minmax joins the target block to the base box, then inflate(0.5) pads the whole
            // combined box by half a block on each side.
            box = box.minmax(new AABB(BlockPos.containing(location))).inflate(0.5);
        }
        smart_bounds$boxTarget = target;
        smart_bounds$box = box;
        cir.setReturnValue(box);
    }
}
