package app.json;

import bytes.ByteSequence;
import bytes.DataBuffer;

import http.BodyConverter;

import httpbody.ByteStringBody;
import httpbody.ContentType;

import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import json.JsonMapper;
import json.JsonTypeAdapter;

import jsonstream.JsonStreamWriter;

public final class JsonBodyConverter implements BodyConverter {

    /**
     * Every request body is labelled UTF-8 JSON to match the writer's charset.
     */
    public static final ContentType MEDIA_TYPE = ContentType.parse("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final JsonMapper mapper;
    public final JsonTypeAdapter mAdapter;

    @Override
    public final Object convert(Object value) {
        DataBuffer buffer = new DataBuffer();
        // The encoding has to stay UTF-8 to agree with MEDIA_TYPE.
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonStreamWriter jsonWriter = this.mapper.newWriter(writer);
        this.mAdapter.write(jsonWriter, value);
        // The writer is closed before the size is read, so all written characters have reached the
        // buffer.
        jsonWriter.close();
        // Reads everything written, so the body length equals the encoded byte count.
        ByteSequence content = buffer.readByteString(buffer.size);
        return new ByteStringBody(MEDIA_TYPE, content);
    }

    public JsonBodyConverter(JsonMapper mapper, JsonTypeAdapter typeAdapter) {
        this.mapper = mapper;
        this.mAdapter = typeAdapter;
    }
}
