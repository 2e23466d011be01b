// Stands in for the Mixin transformer that Fabric Loader runs.
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Mixins {
    private static final Map<String, List<Method>> HANDLERS = new HashMap<>();

    public static void apply(String config) throws IOException, ReflectiveOperationException {
        String mixinPackage = FabricLoader.readJson(config).get("package").getAsString();
        for (var name : FabricLoader.readJson(config).getAsJsonArray("client")) {
            Class<?> mixin = Class.forName(mixinPackage + "." + name.getAsString());
            // @Mixin is kept in the class file only, so ASM reads it there.
            ClassNode node = new ClassNode();
            try (InputStream in = mixin.getResourceAsStream(mixin.getSimpleName() + ".class")) {
                new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
            }
            Class<?> target = Class.forName(((Type) ((List<?>) node.invisibleAnnotations.get(0).values.get(1)).get(0)).getClassName());
            for (Method handler : mixin.getDeclaredMethods()) {
                Inject inject = handler.getAnnotation(Inject.class);
                for (String method : inject == null ? new String[0] : inject.method()) {
                    if (Arrays.stream(target.getDeclaredMethods()).noneMatch(m -> m.getName().equals(method))) {
                        throw new IllegalStateException(mixin.getName() + "." + handler.getName() + ": no method " + method + " in " + target.getName());
                    }
                    handler.setAccessible(true);
                    HANDLERS.computeIfAbsent(target.getName() + "." + method + "@" + inject.at()[0].value(), k -> new ArrayList<>()).add(handler);
                }
            }
        }
    }

    public static void inject(Class<?> target, String method, String at, CallbackInfo ci, Object... args) {
        Object[] handlerArgs = Arrays.copyOf(args, args.length + 1);
        handlerArgs[args.length] = ci;
        for (Method handler : HANDLERS.getOrDefault(target.getName() + "." + method + "@" + at, List.of())) {
            try {
                handler.invoke(handler.getDeclaringClass().getDeclaredConstructor().newInstance(), handlerArgs);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
