package app.json;

import com.google.gson.reflect.TypeToken;

import converters.DelegatingConverter;

import http.BodyConverter;
import http.BodyConverterFactory;
import http.RestClient;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import json.JsonMapper;
import json.JsonTypeAdapter;

public final class JsonConverterFactory extends BodyConverterFactory {

    /**
     * The same mapper serves both request and response conversion.
     */
    public final JsonMapper mapper;

    @Override
    public final BodyConverter requestConverter(Type type) {
        // The adapter is looked up on every call from the declared body type.
        TypeToken token = TypeToken.get(type);
        JsonMapper jsonMapper = this.mapper;
        JsonTypeAdapter adapter = jsonMapper.getAdapter(token);
        // Request bodies are serialized by JsonBodyConverter, while responses go through
        // DelegatingConverter with the same mapper.
        return new JsonBodyConverter(jsonMapper, adapter);
    }

    @Override
    public final BodyConverter responseConverter(Type type, Annotation[] annotations, RestClient client) {
        TypeToken token = TypeToken.get(type);
        JsonMapper jsonMapper = this.mapper;
        JsonTypeAdapter adapter = jsonMapper.getAdapter(token);
        return new DelegatingConverter(jsonMapper, 10, adapter);
    }

    public JsonConverterFactory(JsonMapper mapper) {
        this.mapper = mapper;
    }
}
