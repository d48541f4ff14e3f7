package app.fetch

import app.api.ApiClient
import com.android.app.network.responses.ConfigResponse
import android.util.Log

internal class FetchConfigCoroutine(private val viewModel: ConfigViewModel) {

    suspend operator fun invoke() {

        val liveData = viewModel.liveData
        liveData.value = liveData.value!!.copy(isLoading = true, data = null, error = null)

        try {
            val data: ConfigResponse =
                ApiClient.api.config()
            liveData.value = liveData.value!!.copy(
                isLoading = false,
                data = data,
                error = null)
        } catch (e: Exception) {
            e.printStackTrace()
            liveData.value =
                liveData.value!!.copy(isLoading = false, data = null, error = e.message)
            Log.e("app", "ConfigViewModel ## ${e.message}")
        }
    }
}
