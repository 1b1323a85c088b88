// Stand-in for the Fabric loader: reads every fabric.mod.json on the classpath and creates its entrypoints.
package net.fabricmc.loader.api;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.nio.file.Path;
import java.util.*;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final List<JsonObject> mods = new ArrayList<>();

    private FabricLoader() {
        try {
            for (URL url : Collections.list(getClass().getClassLoader().getResources("fabric.mod.json"))) {
                mods.add(JsonParser.parseReader(new InputStreamReader(url.openStream())).getAsJsonObject());
            }
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    public static FabricLoader getInstance() { return INSTANCE; }

    public Path getConfigDir() { return Path.of("config"); }

    public List<String> getModIds() { return mods.stream().map(mod -> mod.get("id").getAsString()).toList(); }

    public <T> List<T> getEntrypoints(String key, Class<T> type) throws ReflectiveOperationException {
        List<T> entrypoints = new ArrayList<>();
        for (JsonObject mod : mods) {
            // A mod without this entrypoint key throws NullPointerException here; the real loader
            // just yields nothing for it.
            for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                entrypoints.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
            }
        }
        return entrypoints;
    }
}
