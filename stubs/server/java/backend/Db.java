/* Backend stand-in (see StubServer): its in-memory state, loaded from the seed stubs/server/data.json. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * data.json holds one member per collection (an array of objects with a numeric "id") or single object (e.g.
 * "version"). "{host}" in it stands for the server's own address (StubServer.base()). Objects handed out are the
 * stored ones: change them to change the state; deepCopy() one before adding fields that are only for a reply.
 */
public final class Db {

    public static final int PAGE_SIZE = 10;

    static JsonObject root;

    private Db() {
    }

    static void load() {
        try {
            String seed = new String(StubServer.readAll(Db.class.getClassLoader().getResourceAsStream("data.json")), StandardCharsets.UTF_8);
            root = JsonParser.parseString(seed.replace("{host}", StubServer.base())).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A collection (made empty when the seed has none). */
    public static JsonArray all(String collection) {
        if (!root.has(collection)) {
            root.add(collection, new JsonArray());
        }
        return root.getAsJsonArray(collection);
    }

    /** A single object of the seed, e.g. one("version"). */
    public static JsonObject one(String name) {
        return root.getAsJsonObject(name);
    }

    public static JsonObject find(String collection, Object id) {
        return findBy(collection, "id", id);
    }

    /** The first object whose field, as a string, equals value; null when none. */
    public static JsonObject findBy(String collection, String field, Object value) {
        List<JsonObject> found = filter(collection, o -> o.has(field) && !o.get(field).isJsonNull()
                && o.get(field).getAsString().equals(String.valueOf(value)));
        return found.isEmpty() ? null : found.get(0);
    }

    public static List<JsonObject> filter(String collection, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all(collection)) {
            if (test.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** Appends o with the next free id and returns it. */
    public static JsonObject add(String collection, JsonObject o) {
        int max = 0;
        for (JsonElement e : all(collection)) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        o.addProperty("id", max + 1);
        all(collection).add(o);
        return o;
    }

    public static boolean remove(String collection, Object id) {
        return all(collection).remove(find(collection, id));
    }

    /** Page number page (from 1) of items, PAGE_SIZE to a page; empty past the end. */
    public static JsonArray page(List<? extends JsonElement> items, int page) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(items.size(), page * PAGE_SIZE); i++) {
            out.add(items.get(i));
        }
        return out;
    }

    /** A new object from name/value pairs: json("token", t, "id", 3). */
    public static JsonObject json(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], StubServer.GSON.toJsonTree(pairs[i + 1]));
        }
        return o;
    }
}
