// Stand-in for Forge's mod loader: reads each META-INF/mods.toml on the class path, constructs the
// @Mod class of each modId, registers the subscriber classes found beside it on their bus and lets
// them register their GUI overlays.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;

public final class ModLoader {
    private ModLoader() {}

    /** Loads the mods on the class path; the companion mod ids count as loaded. Returns the GUI overlays in render order. */
    public static List<NamedGuiOverlay> load(Collection<String> companionModIds) throws Exception {
        // The ids passed in count as loaded for isLoaded even though no mod of theirs is found or
        // constructed; Forge reports only the mods it actually loaded.
        ModList.get().loaded.addAll(companionModIds);
        List<NamedGuiOverlay> overlays = new ArrayList<>();
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) overlays.add(overlay.type());

        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Config toml;
            try (InputStream in = modsToml.openStream()) {
                toml = new TomlParser().parse(in);
            }
            List<Class<?>> classes = scan(Path.of(modsToml.toURI()).getParent().getParent(), loader);
            for (Config mod : toml.<List<Config>>get("mods")) {
                String modId = mod.get("modId");
                ModList.get().loaded.add(modId);
                ModLoadingContext.get().activeModId = modId;
                EventBus modBus = new EventBus();
                for (Class<?> type : classes) {
                    Mod annotation = type.getAnnotation(Mod.class);
                    // Only a public no-argument constructor is used, and any exception from it
                    // leaves load at once, where Forge collects it as a mod loading error.
                    if (annotation != null && annotation.value().equals(modId)) type.getConstructor().newInstance();
                }
                for (Class<?> type : classes) {
                    Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                    // The stub always acts as a client, so a subscriber whose dist list lacks
                    // CLIENT is skipped; Forge checks the side it actually runs on.
                    if (subscriber == null || !subscriber.modid().equals(modId)
                            || !Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) continue;
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
                modBus.post(new RegisterGuiOverlaysEvent(overlays, modId));
            }
        }
        return overlays;
    }

    /** The classes in a mod's class folder, not yet initialized. */
    private static List<Class<?>> scan(Path root, ClassLoader loader) throws IOException, ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        return classes;
    }
}
