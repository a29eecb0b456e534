/*
 * Client-only mod entry point whose constructor registers the client config spec with the mod
 * container, so the block toggles load from the client config.
 */
package net.torvania.smartbounds;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

@Mod(value = SmartBounds.MOD_ID, dist = Dist.CLIENT)
public class SmartBounds {
    public static final String MOD_ID = "smart_bounds";

    public SmartBounds(ModContainer container) {
        container.registerConfig(ModConfig.Type.CLIENT, SmartBoundsConfig.SPEC);
    }
}
