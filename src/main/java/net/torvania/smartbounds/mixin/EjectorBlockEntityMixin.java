/*
 * Computes an ejector's render box from the sampled flight path of its launched item and caches
 * it. It rebuilds only when the launcher's horizontal or vertical distance, or the block state
 * object, changes. Because the hook sits at the head of getRenderBoundingBox, the cached box
 * answers every query while the toggle is on.
 */
package net.torvania.smartbounds.mixin;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.logistics.depot.EjectorBlockEntity;
import com.simibubi.create.content.logistics.depot.EntityLauncher;

import net.torvania.smartbounds.SmartBoundsConfig;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EjectorBlockEntity.class)
public abstract class EjectorBlockEntityMixin extends KineticBlockEntity {

    @Shadow EntityLauncher launcher;

    @Shadow public abstract Vec3 getLaunchedItemLocation(float partialTick);

    public EjectorBlockEntityMixin(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Unique private AABB smart_bounds$box;
    @Unique private int smart_bounds$horizontal;
    @Unique private int smart_bounds$vertical;
    @Unique private BlockState smart_bounds$state;

    @Inject(method = "getRenderBoundingBox", at = @At("HEAD"), cancellable = true)
    private void getRenderBoundingBox(CallbackInfoReturnable<AABB> cir) {
        if(!SmartBoundsConfig.enabled(SmartBoundsConfig.EJECTORS)) return;
        int horizontal = launcher.getHorizontalDistance();
        int vertical = launcher.getVerticalDistance();

        // The block state is compared by reference, so any new state object forces a rebuild.
        if(smart_bounds$box == null
                || smart_bounds$horizontal != horizontal
                || smart_bounds$vertical != vertical
                || smart_bounds$state != getBlockState()) {
            AABB box = new AABB(worldPosition).expandTowards(0, 1, 0);
            // Samples the item position at each whole tick from 0 up to the rounded-up flight
            // time, inclusive. For example, 2.3 flying ticks rounds up to 3 and samples ticks 0,
            // 1, 2 and 3, each adding a one-block cube centered on that point.
            for(int t = 0, ticks = (int)Math.ceil(launcher.getTotalFlyingTicks()); t <= ticks; t++) {
                box = box.minmax(AABB.unitCubeFromLowerCorner(getLaunchedItemLocation(t).subtract(0.5, 0.5, 0.5)));
            }
            // Grows every side by half a block, so the box reaches a little past the sampled
            // cubes.
            smart_bounds$box = box.inflate(0.5);
            smart_bounds$horizontal = horizontal;
            smart_bounds$vertical = vertical;
            smart_bounds$state = getBlockState();
        }
        cir.setReturnValue(smart_bounds$box);
    }
}
