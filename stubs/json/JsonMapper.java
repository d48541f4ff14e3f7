// Stand-in for Gson (com.google.gson.Gson, default settings) under the renamed name the app's JSON code
// uses: fromJson(type, json) = Gson.fromJson(json, type), getAdapter = getAdapter, newWriter =
// newJsonWriter; gson is the Gson it hands on to.
package json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;

public final class JsonMapper {
    public final Gson gson = new Gson();

    public <T> T fromJson(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }

    public <T> TypeAdapter<T> getAdapter(TypeToken<T> token) {
        return gson.getAdapter(token);
    }

    public JsonWriter newWriter(Writer writer) throws IOException {
        return gson.newJsonWriter(writer);
    }
}
