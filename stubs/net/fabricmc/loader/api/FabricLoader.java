// Stands in for Fabric Loader.
package net.fabricmc.loader.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private final JsonObject metadata = readJson("fabric.mod.json");

    public static FabricLoader getInstance() { return INSTANCE; }

    public static JsonObject readJson(String resource) {
        return JsonParser.parseReader(new InputStreamReader(FabricLoader.class.getResourceAsStream("/" + resource))).getAsJsonObject();
    }

    public JsonObject getMetadata() { return metadata; }

    public Path getConfigDir() {
        Path dir = Path.of(System.getProperty("gameDir", "run"), "config");
        dir.toFile().mkdirs();
        return dir;
    }

    public boolean isModLoaded(String id) {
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
}
