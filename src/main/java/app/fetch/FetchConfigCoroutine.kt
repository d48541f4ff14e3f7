/*
 * Loads the app config from the API into the view model's LiveData: first a loading state, then
 * the whole ConfigResponse on success or the exception message on failure.
 */
package app.fetch

import app.api.ApiClient
import com.android.app.network.responses.ConfigResponse
import app.util.StringJoins
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class FetchConfigCoroutine(private val viewModel: ConfigViewModel, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {

    /**
     * Lets an instance serve as a coroutine body; the scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {

        val liveData = viewModel.liveData
        // The LiveData must already hold a value; otherwise !! throws here, outside the try.
        liveData.postValue(liveData.value!!.copy(isLoading = true, data = null, error = null))

        try {
            val data: ConfigResponse =
                ApiClient.api.config()
            liveData.postValue(liveData.value!!.copy(
                isLoading = false,
                data = data,
                error = null))
        } catch (e: Exception) {
            e.printStackTrace()
            liveData.postValue(
                liveData.value!!.copy(isLoading = false, data = null, error = e.message))
            StringJoins.logError(e, StringBuilder("ConfigViewModel ## "))
        }
    }
}
