package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;

/**
 * The backend stand-in's data: the seed (users, departments, regions, projects, locations and the
 * lookup lists the app downloads) and the state, one list of JSON objects per collection, filled
 * by what the app posts. Ids are numbered per collection.
 */
public class Store {

    private JsonObject seed = new JsonObject();
    private final JsonObject state = new JsonObject();

    /** Loads the seed files of a folder: seed.json and each part's seed-*.json, their lists side by side. */
    synchronized void load(String dir) throws IOException {
        File[] files = new File(dir).listFiles((d, n) -> n.matches("seed(-.*)?\\.json"));
        Arrays.sort(files);
        for (File f : files) {
            try (Reader r = new FileReader(f)) {
                JsonParser.parseReader(r).getAsJsonObject().entrySet().forEach(e -> seed.add(e.getKey(), e.getValue()));
            }
        }
    }

    /** A list of the seed data, e.g. "Users", "Regions". */
    public synchronized JsonArray seed(String name) {
        JsonElement e = seed.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    public synchronized JsonObject seedObject(String name) {
        JsonElement e = seed.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The state kept in one collection. */
    public synchronized JsonArray list(String collection) {
        if (!state.has(collection)) state.add(collection, new JsonArray());
        return state.getAsJsonArray(collection);
    }

    /** Keeps an object in a collection under the next id, written into idKey; returns the id. */
    public synchronized int add(String collection, String idKey, JsonObject o) {
        JsonArray l = list(collection);
        int id = 1;
        for (JsonElement e : l) {
            JsonElement v = e.getAsJsonObject().get(idKey);
            if (v != null && v.isJsonPrimitive()) id = Math.max(id, v.getAsInt() + 1);
        }
        o.addProperty(idKey, id);
        l.add(o);
        return id;
    }

    /** The first object of a list whose key has the value (compared as text), or null. */
    public static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equalsIgnoreCase(value)) return e.getAsJsonObject();
        }
        return null;
    }

    synchronized JsonObject state() {
        return state.deepCopy();
    }
}
