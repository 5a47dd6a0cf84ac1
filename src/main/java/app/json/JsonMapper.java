package app.json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** JSON reading and writing, handed on to Gson. */
public final class JsonMapper {
    private final Gson gson = new Gson();

    public Object fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
