package app.fetch

import app.api.ApiClient
import com.android.app.models.PlayerConfig
import com.onesignal.g1_2

internal class FetchPlayerConfigCoroutine(
    private val viewModel: PlayerViewModel,
    private val key: String)
{
    suspend operator fun invoke() {

        val liveData = viewModel.liveData
        liveData.value = liveData.value!!.copy(isLoading = true, data = null, error = null)

        try {
            val data: PlayerConfig =
                ApiClient.api.getPlayerConfig(key = key)
            liveData.value = liveData.value!!.copy(
                isLoading = false,
                data = data,
                error = null)
        } catch (e: Exception) {
            e.printStackTrace()
            liveData.value =
                liveData.value!!.copy(isLoading = false, data = null, error = e.message)
            g1_2.s(e, StringBuilder("PlayerViewModel ## fetchConfig ## "))
        }
    }
}
