/*
 * Replaces a belt controller's render box with one spanning only its own run of segments,
 * following the belt's facing and slope. It also stops tick from invalidating that box except when
 * the belt length has changed. Non-controller segments keep the box the original method returned.
 */
package net.torvania.smartbounds.mixin;

import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;
import com.simibubi.create.content.kinetics.belt.BeltBlock;
import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;
import com.simibubi.create.content.kinetics.belt.BeltSlope;

import net.torvania.smartbounds.SmartBoundsConfig;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BeltBlockEntity.class)
public class BeltBlockEntityMixin {

    @Shadow public int beltLength;

    @Inject(method = "createRenderBoundingBox", at = @At("RETURN"), cancellable = true)
    private void createRenderBoundingBox(CallbackInfoReturnable<AABB> cir) {
        BeltBlockEntity belt = (BeltBlockEntity)(Object)this;
        // Injected at RETURN, so leaving here keeps the original result for non-controller
        // segments or when the toggle is off.
        if(!belt.isController() || !SmartBoundsConfig.enabled(SmartBoundsConfig.BELTS)) return;
        // Offset from the controller to the last segment: a length of 4 gives 3, so the box covers
        // 4 blocks, while a length of 1 covers only the controller block.
        int length = belt.beltLength - 1;
        Direction dir = belt.getBlockState().getValue(BeltBlock.HORIZONTAL_FACING);
        BeltSlope slope = belt.getBlockState().getValue(BeltBlock.SLOPE);

        AABB aabb = new AABB(belt.getBlockPos());
        if(slope == BeltSlope.VERTICAL) {
            // Vertical belts extend only along Y: up when the facing points along a positive axis,
            // down otherwise. A negative value moves the minimum corner.
            cir.setReturnValue(aabb.expandTowards(0, dir.getAxisDirection() == Direction.AxisDirection.POSITIVE ? length : -length, 0));
            return;
        }
        Vec3i normal = dir.getNormal();
        double offsetX = normal.getX() * length;
        // Example: facing east (normal 1,0,0) with length 4 and UPWARD gives offsets 3, 3, 0,
        // which is a box from the controller to the block three east and three up.
        double offsetY = switch (slope) {
            case UPWARD -> length;
            case DOWNWARD -> -length;
            default -> 0;
        };
        double offsetZ = normal.getZ() * length;

        cir.setReturnValue(aabb.expandTowards(offsetX, offsetY, offsetZ));
    }

    // tick() invalidates the render bounds; only let that through when the belt length changed.
    @Unique private int smart_bounds$storedLength = 0;

    @WrapWithCondition(method = "tick", at = @At(value = "INVOKE", target = "Lcom/simibubi/create/content/kinetics/belt/BeltBlockEntity;invalidateRenderBoundingBox()V"))
    private boolean tick(BeltBlockEntity instance) {
        if(!SmartBoundsConfig.enabled(SmartBoundsConfig.BELTS)) return true;
        // The stored length starts at 0, so the first tick with a nonzero length lets the
        // invalidation through and records it. Later ticks block it until beltLength differs.
        if(smart_bounds$storedLength != beltLength) {
            smart_bounds$storedLength = beltLength;
            return true;
        } else {
            return false;
        }
    }
}
