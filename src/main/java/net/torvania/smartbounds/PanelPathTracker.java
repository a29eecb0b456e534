package net.torvania.smartbounds;

import net.minecraft.core.BlockPos;
import net.neoforged.fml.ModList;

/**
 * Extra state tracked by factory panel block entities: which sources have rendered paths
 * to the panel, and whether its rendering has finished once.
 */
public interface PanelPathTracker {
    /**
     * Whether the mod with the id {@code deployer} is loaded, which can render paths beyond the
     * direct panel connections.
     */
    static boolean extraConnectionsPossible() {
        return Holder.EXTRA_CONNECTIONS;
    }

    void smart_bounds$pathRendered(BlockPos source);

    void smart_bounds$renderFinished();

    /**
     * Nested holder so the loaded-mod lookup runs once, on first call of extraConnectionsPossible,
     * not when the interface itself loads.
     */
    final class Holder {
        private static final boolean EXTRA_CONNECTIONS = ModList.get().isLoaded("deployer");
    }
}
