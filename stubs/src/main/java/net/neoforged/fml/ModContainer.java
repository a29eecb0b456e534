// Stand-in for NeoForge's ModContainer: loads a mod's configs from the game directory.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.nio.file.Path;

import net.neoforged.fml.config.*;

public class ModContainer {
    private final String modId;

    public ModContainer(String modId) { this.modId = modId; }

    // Loads config/<modId>-client.toml and writes it back with the values it lacked.
    public void registerConfig(ModConfig.Type type, IConfigSpec spec) {
        // Ignores type; NeoForge names files by type and loads them later, not here.
        Path file = Path.of("config", modId + "-client.toml");
        file.getParent().toFile().mkdirs();
        CommentedFileConfig config = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build();
        config.load();
        spec.acceptConfig(config);
        config.save();
    }
}
