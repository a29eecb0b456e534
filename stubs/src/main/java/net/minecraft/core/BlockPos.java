// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) { super(x, y, z); }

    public static BlockPos containing(Position p) {
        return new BlockPos((int)Math.floor(p.x()), (int)Math.floor(p.y()), (int)Math.floor(p.z()));
    }

    // X and Z in 26 bits each, Y in 12.
    public static BlockPos of(long packed) {
        return new BlockPos((int)(packed >> 38), (int)(packed << 52 >> 52), (int)(packed << 26 >> 38));
    }

    public long asLong() {
        return ((long)getX() & 0x3FFFFFF) << 38 | ((long)getZ() & 0x3FFFFFF) << 12 | (getY() & 0xFFF);
    }

    public BlockPos offset(Vec3i v) {
        return new BlockPos(getX() + v.getX(), getY() + v.getY(), getZ() + v.getZ());
    }

    public BlockPos above() { return new BlockPos(getX(), getY() + 1, getZ()); }
}
