// Stand-in for Minecraft's HolderLookup: its Provider is only passed along.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
