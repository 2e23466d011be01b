// Stands in for Fabric Loader, with the Mixin transformer that it runs.
package net.fabricmc.loader.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private static final Map<String, Map<Method, Object>> HANDLERS = new HashMap<>();

    public final JsonObject metadata = readJson("fabric.mod.json");

    public static FabricLoader getInstance() { return INSTANCE; }

    public static JsonObject readJson(String resource) {
        return JsonParser.parseReader(new InputStreamReader(FabricLoader.class.getResourceAsStream("/" + resource))).getAsJsonObject();
    }

    public Path getConfigDir() {
        // The game folder comes from the gameDir property, else run, not from launch arguments as
        // in Fabric.
        Path dir = Path.of(System.getProperty("gameDir", "run"), "config");
        dir.toFile().mkdirs();
        return dir;
    }

    public boolean isModLoaded(String id) {
        // Only this mod's id and three fixed ids count, less those in the comma-separated
        // withoutMods property; Fabric checks installed mods.
        return List.of(metadata.get("id").getAsString(), "fabric-api", "modmenu", "yet_another_config_lib_v3").contains(id)
                && !List.of(System.getProperty("withoutMods", "").split(",")).contains(id);
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) throws ReflectiveOperationException {
        List<T> entrypoints = new ArrayList<>();
        for (var name : metadata.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
            entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
        }
        return entrypoints;
    }

    public void applyMixins() throws IOException, ReflectiveOperationException {
        for (var config : metadata.getAsJsonArray("mixins")) {
            JsonObject json = readJson(config.getAsString());
            for (var name : json.getAsJsonArray("client")) {
                Class<?> mixin = Class.forName(json.get("package").getAsString() + "." + name.getAsString());
                // @Mixin is kept in the class file only, so ASM reads it there.
                ClassNode node = new ClassNode();
                try (InputStream in = mixin.getResourceAsStream(mixin.getSimpleName() + ".class")) {
                    new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
                }
                Object instance = mixin.getDeclaredConstructor().newInstance();
                Class<?> target = Class.forName(((Type) ((List<?>) node.invisibleAnnotations.get(0).values.get(1)).get(0)).getClassName());
                for (Method handler : mixin.getDeclaredMethods()) {
                    Inject inject = handler.getAnnotation(Inject.class);
                    for (String method : inject == null ? new String[0] : inject.method()) {
                        if (Arrays.stream(target.getDeclaredMethods()).noneMatch(m -> m.getName().equals(method))) {
                            throw new IllegalStateException("@Inject target " + method + " not found in " + target.getName());
                        }
                        handler.setAccessible(true);
                        // Handlers are kept under target, method and injection point and called by
                        // reflection only where these game classes call inject; Mixin writes them
                        // into the target's bytecode.
                        HANDLERS.computeIfAbsent(target.getName() + "." + method + "@" + inject.at()[0].value(), k -> new HashMap<>()).put(handler, instance);
                    }
                }
            }
        }
    }

    public static void inject(Object target, String method, String at, CallbackInfo ci, Object... args) {
        Object[] handlerArgs = Arrays.copyOf(args, args.length + 1);
        handlerArgs[args.length] = ci;
        for (var handler : HANDLERS.getOrDefault(target.getClass().getName() + "." + method + "@" + at, Map.of()).entrySet()) {
            try {
                handler.getKey().invoke(handler.getValue(), handlerArgs);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
