// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, long[]> longArrays = new HashMap<>();

    public void putLongArray(String key, long[] value) { longArrays.put(key, value); }
    public long[] getLongArray(String key) { return longArrays.getOrDefault(key, new long[0]); }
}
