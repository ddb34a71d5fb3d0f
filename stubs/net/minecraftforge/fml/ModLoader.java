// Stand-in for Forge 47, the host, which cannot be had here: only what the mod calls.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

/**
 * The host's loading step: finds each META-INF/mods.toml on the classpath, constructs the @Mod
 * class of each mod id it names and registers that mod's event bus subscribers for the running side.
 */
public class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"");

    /** Returns the constructed mod instances. */
    public static List<Object> load(Dist dist) throws Exception {
        List<Object> mods = new ArrayList<>();
        ClassLoader loader = ModLoader.class.getClassLoader();
        for (URL url : java.util.Collections.list(loader.getResources("META-INF/mods.toml"))) {
            String toml;
            try (InputStream in = url.openStream()) { toml = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
            // the first modId is the [[mods]] entry; later ones name its dependencies
            Matcher m = MOD_ID.matcher(toml);
            if (!m.find()) continue;
            String modId = m.group(1);
            for (Class<?> c : classesBeside(Path.of(url.toURI()).getParent().getParent(), loader)) {
                Mod mod = c.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) mods.add(c.getDeclaredConstructor().newInstance());
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (sub != null && sub.modid().equals(modId) && Arrays.asList(sub.value()).contains(dist)) MinecraftForge.EVENT_BUS.register(c);
            }
        }
        return mods;
    }

    private static List<Class<?>> classesBeside(Path root, ClassLoader loader) throws IOException, ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : (Iterable<Path>) files.sorted()::iterator) {
                String name = root.relativize(p).toString();
                if (name.endsWith(".class")) classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
            }
        }
        return classes;
    }
}
