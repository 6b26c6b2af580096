// A stand-in for the app's backend, which can't be had here: the content it serves and the work
// on it (region filters, counts, per-object hash keys), with no HTTP. BackendStub serves it.
package com.dm.sevenelement.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Answers of the 8 endpoints, worked out from data/content.json (held in {@link #data}). Keys are
 * the app's wire keys. Every answer is a fresh copy, so callers may change it.
 */
final class Content {
    /** The category counts' keys hold a Cyrillic С (U+0421): that is the wire format. */
    static final String ITEMS_COUNT = "items\u0421ount";
    static final String SUBCATEGORIES_COUNT = "subcategories\u0421ount";
    /** CategoryHash.cstype: which kind of object a hash key belongs to. */
    static final int CSTYPE_CATEGORY = 0;
    static final int CSTYPE_SUBCATEGORY = 1;

    private static final Gson GSON = new Gson();

    final JsonObject data;

    Content(JsonObject data) {
        this.data = data;
    }

    /** GET /api/AppConfig/GetAppConfig: the stored config with totals and hash keys computed. */
    JsonObject appConfig() {
        JsonObject config = data.getAsJsonObject("app_config").deepCopy();
        config.addProperty("totalItems", list("items").size());
        config.addProperty("totalCategories", list("categories").size());
        // Any change of categories, subcategories or items changes hash_key; the app then drops
        // its cached categories and items.
        config.addProperty("hash_key", sha1(GSON.toJson(list("categories")) + GSON.toJson(list("subcategories"))
                + GSON.toJson(list("items"))));
        config.addProperty("stories_hash_key", sha1(GSON.toJson(list("stories"))));
        config.addProperty("general_fonts_hash_key", sha1(GSON.toJson(list("fonts"))));
        config.addProperty("color_fonts_hash_key", sha1(GSON.toJson(list("color_fonts"))));
        return config;
    }

    /**
     * GET /api/AppConfig/GetAllContentWithCodeV2. categoriesHash is the app_config hash_key the app
     * holds: when it is the current one the categories are left out (the app keeps its cache),
     * otherwise all categories are sent. Stories are not part of this app; storiesHash is unused.
     */
    JsonObject allContent(String categoriesHash) {
        JsonObject config = appConfig();
        JsonArray categories = new JsonArray();
        if (!config.get("hash_key").getAsString().equals(categoriesHash)) {
            for (JsonElement c : list("categories")) categories.add(category(c.getAsJsonObject()));
        }
        JsonObject result = new JsonObject();
        result.add("app_config", config);
        result.add("categories", categories);
        return result;
    }

    /** GET /api/SubCategories/GetSubCategoriesV2/{id}: the subcategories of that category. */
    JsonArray subcategories(String categoryId) {
        JsonArray result = new JsonArray();
        for (JsonElement e : list("subcategories")) {
            JsonObject sub = e.getAsJsonObject();
            if (!categoryId.equals(str(sub, "category_id"))) continue;
            JsonObject copy = sub.deepCopy();
            copy.addProperty("items_count", items("subcategory_id", str(sub, "id"), null).size());
            copy.addProperty("hash_key", sha1(GSON.toJson(sub) + GSON.toJson(items("subcategory_id", str(sub, "id"), null))));
            result.add(copy);
        }
        return result;
    }

    /**
     * POST /api/Items/SelectItemsForCategoryByRegions (key "category_id") and
     * SelectItemsForSubCategoryByRegions (key "subcategory_id"): the object's items shown for any
     * of the regions (null = every region), without the server-only "regions" key.
     */
    JsonArray items(String key, String objectId, JsonArray regions) {
        JsonArray result = new JsonArray();
        for (JsonElement e : list("items")) {
            JsonObject item = e.getAsJsonObject();
            if (objectId == null || !objectId.equals(str(item, key))) continue;
            if (regions != null && !intersects(item.getAsJsonArray("regions"), regions)) continue;
            JsonObject copy = item.deepCopy();
            copy.remove("regions");
            result.add(copy);
        }
        return result;
    }

    /**
     * POST /api/Items/GetObjectsHashKeys: one CategoryHash per category and subcategory and per
     * asked region that the config knows (null = all). The hash key digests the object and its
     * items of that region, so it changes when either does.
     */
    JsonArray hashKeys(JsonArray regions) {
        Set<String> asked = new LinkedHashSet<>();
        for (JsonElement r : regions != null ? regions : knownRegions()) asked.add(r.getAsString());
        asked.retainAll(toSet(knownRegions()));
        JsonArray result = new JsonArray();
        for (String region : asked) {
            for (JsonElement c : list("categories")) result.add(hash(c.getAsJsonObject(), CSTYPE_CATEGORY, "category_id", region));
            for (JsonElement s : list("subcategories")) result.add(hash(s.getAsJsonObject(), CSTYPE_SUBCATEGORY, "subcategory_id", region));
        }
        return result;
    }

    /** GET /api/GeneralFonts/GetAllFonts: [{font, styles}]. */
    JsonArray fonts() {
        return list("fonts").deepCopy();
    }

    /** GET /api/ColorFonts/SelectColorFontsForAndroid. */
    JsonArray colorFonts() {
        return list("color_fonts").deepCopy();
    }

    private JsonObject category(JsonObject c) {
        String id = str(c, "id");
        JsonObject copy = c.deepCopy();
        copy.addProperty(ITEMS_COUNT, items("category_id", id, null).size());
        copy.addProperty(SUBCATEGORIES_COUNT, subcategories(id).size());
        copy.addProperty("hash_key", sha1(GSON.toJson(c) + GSON.toJson(items("category_id", id, null))));
        return copy;
    }

    private JsonObject hash(JsonObject object, int cstype, String itemKey, String region) {
        JsonArray only = new JsonArray();
        only.add(region);
        String id = str(object, "id");
        JsonObject hash = new JsonObject();
        hash.addProperty("id", id + "_" + region);
        hash.addProperty("cstype", cstype);
        hash.addProperty("object_id", id);
        hash.addProperty("region", region);
        hash.addProperty("hashkey", sha1(region + GSON.toJson(object) + GSON.toJson(items(itemKey, id, only))));
        return hash;
    }

    private JsonArray knownRegions() {
        JsonArray codes = new JsonArray();
        JsonElement regions = data.getAsJsonObject("app_config").get("regions");
        if (regions != null && regions.isJsonArray()) {
            for (JsonElement r : regions.getAsJsonArray()) codes.add(r.getAsJsonObject().get("code"));
        }
        return codes;
    }

    private JsonArray list(String name) {
        JsonElement e = data.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Set<String> toSet(JsonArray array) {
        Set<String> set = new LinkedHashSet<>();
        for (JsonElement e : array) if (e.isJsonPrimitive()) set.add(e.getAsString());
        return set;
    }

    private static boolean intersects(JsonArray itemRegions, JsonArray asked) {
        if (itemRegions == null) return false;
        Set<String> set = toSet(asked);
        for (JsonElement r : itemRegions) if (set.contains(r.getAsString())) return true;
        return false;
    }

    static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Turns every "/files/..." string in the answer into an absolute URL of this server. */
    static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonObject()) {
            for (var entry : e.getAsJsonObject().entrySet()) entry.setValue(absolute(entry.getValue(), base));
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) array.set(i, absolute(array.get(i), base));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        return e;
    }
}
