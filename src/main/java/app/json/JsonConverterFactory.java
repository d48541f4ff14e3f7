/*
 * Supplies Retrofit with Gson-based converters. Request bodies go through JsonBodyConverter with
 * the adapter Gson picks for the declared type. Response bodies go to a GsonConverterFactory built
 * on the same Gson instance, so both directions share one configuration.
 */
package app.json;

import com.google.gson.reflect.TypeToken;

import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public final class JsonConverterFactory extends Converter.Factory {

    public final Gson mapper;

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit client) {
        TypeToken token = TypeToken.get(type);
        Gson jsonMapper = this.mapper;
        // Gson.getAdapter resolves the adapter for the full declared type, so generic parameter
        // types keep their element types.
        TypeAdapter adapter = jsonMapper.getAdapter(token);
        return new JsonBodyConverter(jsonMapper, adapter);
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit client) {
        TypeToken token = TypeToken.get(type);
        Gson jsonMapper = this.mapper;
        TypeAdapter adapter = jsonMapper.getAdapter(token);
        // A new GsonConverterFactory is created on each call and delegates reading the response to
        // its converter for this type.
        return GsonConverterFactory.create(jsonMapper).responseBodyConverter(type, annotations, client);
    }

    public JsonConverterFactory(Gson mapper) {
        this.mapper = mapper;
    }
}
