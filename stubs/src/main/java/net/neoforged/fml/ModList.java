// Stand-in for NeoForge's ModList: the mods whose META-INF/neoforge.mods.toml is on the class path.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.*;
import java.net.URL;
import java.util.*;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final List<Config> files = new ArrayList<>();

    private ModList() {
        try {
            for(URL url : Collections.list(ModList.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
                files.add(new TomlParser().parse(url));
            }
        } catch(IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static ModList get() { return INSTANCE; }
    public boolean isLoaded(String modId) { return entries("mods", "modId").contains(modId); }

    /**
     * NeoForge's ModList has no such method.
     */
    public List<String> mixinConfigs() { return entries("mixins", "config"); }

    private List<String> entries(String table, String key) {
        return files.stream().flatMap(file -> file.<List<Config>>getOrElse(table, List.of()).stream())
                .map(entry -> entry.<String>get(key)).toList();
    }
}
