/*
 * Turns any object into a JSON request body. The Gson type adapter writes the value through a Gson
 * JSON writer into an in-memory okio buffer as UTF-8, and the buffered bytes become a body tagged
 * as application/json.
 */
package app.json;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonWriter;

public final class JsonBodyConverter implements Converter<Object, RequestBody> {

    public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson mapper;
    public final TypeAdapter<Object> mAdapter;

    @Override
    public final RequestBody convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = this.mapper.newJsonWriter(writer);
        this.mAdapter.write(jsonWriter, value);
        // Closing the JSON writer also closes and flushes the stream writer, so the buffer holds
        // every byte before it is read.
        jsonWriter.close();
        // Reading the full size drains the buffer into one immutable byte string.
        ByteString content = buffer.readByteString(buffer.size());
        return RequestBody.create(content, MEDIA_TYPE);
    }

    public JsonBodyConverter(Gson mapper, TypeAdapter<Object> typeAdapter) {
        this.mapper = mapper;
        this.mAdapter = typeAdapter;
    }
}
