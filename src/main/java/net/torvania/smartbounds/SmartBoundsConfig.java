/*
 * Builds one client config spec with a boolean toggle for each block whose render bounds are
 * changed, each defaulting to true. The mixins read their toggle through enabled, which treats
 * every toggle as on before the spec has loaded.
 */
package net.torvania.smartbounds;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Client config. One toggle per Create block we shrink the render bounds of.
 */
public class SmartBoundsConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder().comment(
            "Each option enables the smaller render bounds of one Create block.",
            "Turn one off if something from that block disappears while still on screen. Changes apply to blocks loaded afterwards.");

    /**
     * Each option call defines its key on the shared builder, so all of these must run before SPEC
     * is built below, which static initialization order ensures.
     */
    public static final ModConfigSpec.BooleanValue
            MECHANICAL_ARMS = option("mechanicalArms"),
            BELTS = option("belts"),
            CHAIN_CONVEYORS = option("chainConveyors"),
            FACTORY_PANELS = option("factoryPanels"),
            FROGPORTS = option("frogports"),
            PSI_AND_DEPLOYERS = option("psiAndDeployers"),
            ROLLERS = option("rollers"),
            EJECTORS = option("ejectors"),
            TRACKS = option("tracks"),
            SCHEMATICANNONS = option("schematicannons");

    public static final ModConfigSpec SPEC = BUILDER.build();

    private static ModConfigSpec.BooleanValue option(String name) {
        return BUILDER.define(name, true);
    }

    /**
     * Defaults to enabled until the config has been loaded.
     */
    public static boolean enabled(ModConfigSpec.BooleanValue option) {
        // Short-circuits, so option.get() is reached only once SPEC reports loaded; an unloaded
        // config always yields true.
        return !SPEC.isLoaded() || option.get();
    }
}
