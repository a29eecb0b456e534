// Stand-in for Create's EntityLauncher: a throw along a parabola to a target some blocks out and up.
package com.simibubi.create.content.logistics.depot;

import net.minecraft.core.*;
import net.minecraft.world.phys.Vec3;

public class EntityLauncher {
    private int horizontal, vertical;

    public EntityLauncher(int horizontal, int vertical) { set(horizontal, vertical); }

    public void set(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    public int getHorizontalDistance() { return horizontal; }
    public int getVerticalDistance() { return vertical; }
    public double getTotalFlyingTicks() { return 2 * horizontal + 2; }

    // After t ticks, from the top of the launcher towards facing: at half time, a block above the straight line.
    public Vec3 getGlobalPos(double t, Direction facing, BlockPos launcher) {
        double f = t / getTotalFlyingTicks();
        Vec3i normal = facing.getNormal();
        return new Vec3(launcher.getX() + 0.5 + normal.getX() * horizontal * f, launcher.getY() + 1 + vertical * f + 4 * f * (1 - f),
                launcher.getZ() + 0.5 + normal.getZ() * horizontal * f);
    }
}
