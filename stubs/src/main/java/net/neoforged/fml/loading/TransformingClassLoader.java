// Stand-in for the mod loader's class loading: defines the game's and mods' classes with the mixins applied.
package net.neoforged.fml.loading;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.*;
import java.lang.reflect.Method;
import java.util.List;

import net.neoforged.fml.ModList;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class TransformingClassLoader extends ClassLoader {
    private static final List<String> TRANSFORMED = List.of("net.minecraft.", "com.mojang.", "com.simibubi.", "net.torvania.smartbounds.");
    private IMixinTransformer transformer;

    public TransformingClassLoader(ClassLoader parent) { super(parent); }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // Mixin classes are only read, but their synthetic inner classes are loaded through Mixin.
        if(name.startsWith("net.torvania.smartbounds.mixin.") && !name.contains("$") || TRANSFORMED.stream().noneMatch(name::startsWith)) {
            return super.loadClass(name, resolve);
        }
        synchronized(getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if(loaded != null) return loaded;
            byte[] bytes;
            try(InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                if(in == null) throw new ClassNotFoundException(name);
                bytes = transformer().transformClassBytes(name, name, in.readAllBytes());
            } catch(IOException | ReflectiveOperationException e) {
                throw new ClassNotFoundException(name, e);
            }
            // The resolve flag is ignored for transformed classes, whereas ClassLoader.loadClass
            // links the class when it is true.
            return defineClass(name, bytes, 0, bytes.length);
        }
    }

    // Starts Mixin with every mod's mixin configs, before the first class it transforms.
    private IMixinTransformer transformer() throws ReflectiveOperationException {
        if(transformer != null) return transformer;
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        ModList.get().mixinConfigs().forEach(Mixins::addConfiguration);
        // MixinExtras extends the transformer, so that comes first.
        transformer = ModMixinService.factory.createTransformer();
        MixinExtrasBootstrap.init();
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        return transformer;
    }
}
