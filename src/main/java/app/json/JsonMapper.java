package app.json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON reader and writer of the stored lists; hands on to Gson.
 */
public final class JsonMapper {
    private final Gson gson = new Gson();

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    /**
     * A null json gives null.
     */
    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
