/*
 * Builds one Retrofit-backed ApiService when the class is first loaded and exposes it through two
 * static fields that hold the same instance. The static block sets up an OkHttp client with
 * ten-second timeouts, a header-adding interceptor and no idle connection reuse. It then binds
 * that client to a base URL read from app resources and a Gson-based converter.
 */
package app.api;

import java.util.Collections;

import app.json.JsonConverterFactory;

import com.android.app.MainApp;
import com.android.app.R;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;

import okhttp3.ConnectionPool;

import retrofit2.Retrofit;

public abstract class ApiClient {
    public static final ApiService api;
    /** The same service, under the name the post fetch uses. */
    public static final ApiService apiService;

    static {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        TimeUnit connectTimeoutUnit = TimeUnit.SECONDS;
        httpClientBuilder.connectTimeout(10, connectTimeoutUnit);
        httpClientBuilder.readTimeout(10, connectTimeoutUnit);
        httpClientBuilder.writeTimeout(10, connectTimeoutUnit);
        
        // A pool that keeps zero idle connections, with a one-nanosecond keep-alive, means no
        // connection is held for reuse after a call ends.
        httpClientBuilder.connectionPool(new ConnectionPool(0, 1L, TimeUnit.NANOSECONDS));
        httpClientBuilder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        httpClientBuilder.retryOnConnectionFailure(true);
        httpClientBuilder.addInterceptor(new HeaderInterceptor());
        OkHttpClient httpClient = httpClientBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // This reads through MainApp.appContext during class loading, so that context must be set
        // before ApiClient is first touched. If the static block throws here, the class stays
        // unusable for the rest of the process.
        retrofitBuilder.baseUrl(MainApp.appContext.getString(R.string.api_base_url));
        retrofitBuilder.addConverterFactory(new JsonConverterFactory(new Gson()));
        retrofitBuilder.client(httpClient);

        Object serviceInstance = retrofitBuilder.build().create(ApiService.class);
        
        api = (ApiService) serviceInstance;
        apiService = api;
    }
}
