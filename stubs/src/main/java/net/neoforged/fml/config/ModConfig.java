// Stand-in for NeoForge's ModConfig: only its Type is used.
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type {
        /**
         * Only CLIENT; NeoForge also has COMMON and SERVER.
         */
        CLIENT
    }
}
