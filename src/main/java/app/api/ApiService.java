/*
 * Declares the backend endpoints as a Retrofit interface that ApiClient turns into a live service.
 * Each method takes a Kotlin Continuation as its last parameter, so callers use it as a suspending
 * call that resolves to the typed response. Paths are relative to the base URL that ApiClient
 * sets.
 */
package app.api;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Body;

import com.android.app.models.GoogleUser;
import com.android.app.models.MyList;
import com.android.app.models.PlayerConfig;
import com.android.app.network.responses.AuthResponse;
import com.android.app.network.responses.CategoriesResponse;
import com.android.app.network.responses.ConfigResponse;
import com.android.app.network.responses.HomeResponse;
import com.android.app.network.responses.PostResponse;
import com.android.app.network.responses.PostsResponse;

import kotlin.coroutines.Continuation;

public interface ApiService {
    @GET("home")
    Object home(Continuation<? super HomeResponse> continuation);

    @GET("latest")
    Object getLatest(@Query("page") int page, Continuation<? super PostsResponse> continuation);

    /**
     * Only this call sends a per-call user-key header, on top of the headers HeaderInterceptor
     * adds to every request.
     */
    @GET("post")
    Object getPost(@Header("user-key") String userKey, @Query("id") int id, Continuation<? super PostResponse> continuation);

    @GET("config")
    Object config(Continuation<? super ConfigResponse> continuation);

    @GET("search")
    Object search(@Query("query") String query, @Query("page") int page, Continuation<? super PostsResponse> continuation);

    @POST("auth")
    Object auth(@Body GoogleUser user, Continuation<? super AuthResponse> continuation);

    @GET("categories")
    Object categories(Continuation<? super CategoriesResponse> continuation);

    /**
     * The list is sent as the JSON request body, while the page number travels as a query
     * parameter, e.g. list?page=2.
     */
    @POST("list")
    Object postList(@Body MyList list, @Query("page") int page, Continuation<? super PostsResponse> continuation);

    @GET("player-config")
    Object getPlayerConfig(@Query("url") String url, Continuation<? super PlayerConfig> continuation);

    @GET("category")
    Object getCategory(@Query("id") int id, @Query("page") int page, Continuation<? super PostsResponse> continuation);
}
