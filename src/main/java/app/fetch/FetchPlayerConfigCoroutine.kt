package app.fetch

import app.api.ApiClient
import com.android.app.models.PlayerConfig
import android.util.Log

internal class FetchPlayerConfigCoroutine(
    private val viewModel: PlayerViewModel,
    private val key: String)
{
    suspend operator fun invoke() {

        val liveData = viewModel.liveData
        liveData.value = liveData.value!!.copy(isLoading = true, data = null, error = null)

        try {
            val data: PlayerConfig =
                ApiClient.api.getPlayerConfig(key)
            liveData.value = liveData.value!!.copy(
                isLoading = false,
                data = data,
                error = null)
        } catch (e: Exception) {
            e.printStackTrace()
            liveData.value =
                liveData.value!!.copy(isLoading = false, data = null, error = e.message)
            Log.e("app", "PlayerViewModel ## fetchConfig ## ${e.message}")
        }
    }
}
