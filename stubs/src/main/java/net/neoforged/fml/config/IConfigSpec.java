// Stand-in for NeoForge's IConfigSpec: a config that a mod container loads.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;

public interface IConfigSpec {
    void acceptConfig(CommentedConfig config);
}
