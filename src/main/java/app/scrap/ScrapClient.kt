package app.scrap

import com.android.app.MainApp
import com.android.app.R
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url

/**
 * Fetches the pages that the scrap configs and the player point at, each by its full URL.
 */
object ScrapClient {
    val apiService: ScrapService = Retrofit.Builder()
        .baseUrl(MainApp.appContext.getString(R.string.api_base_url))
        .client(OkHttpClient())
        .build()
        .create(ScrapService::class.java)
}

interface ScrapService {
    @GET
    suspend fun fetchHtml(@Url url: String, @HeaderMap headers: Map<String, String>): ResponseBody
}
