/*
 * Fetches the player config for a key and publishes it through the view model's LiveData: a
 * loading state first, then the PlayerConfig or the exception message.
 */
package app.fetch

import app.api.ApiClient
import com.android.app.models.PlayerConfig
import app.util.StringJoins
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class FetchPlayerConfigCoroutine(
    private val viewModel: PlayerViewModel,
    private val key: String)
    : suspend (CoroutineScope) -> Unit
{
    constructor(viewModel: PlayerViewModel, key: String, continuation: Continuation<*>?) : this(viewModel, key)

    // Lets an instance serve as a coroutine body; the scope is not used.
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {

        val liveData = viewModel.liveData
        liveData.postValue(liveData.value!!.copy(isLoading = true, data = null, error = null))

        try {
            val data: PlayerConfig =
                ApiClient.api.getPlayerConfig(key)
            liveData.postValue(liveData.value!!.copy(
                isLoading = false,
                data = data,
                error = null))
        } catch (e: Exception) {
            e.printStackTrace()
            // e.message can be null, which leaves the state not loading, with neither data nor
            // error.
            liveData.postValue(
                liveData.value!!.copy(isLoading = false, data = null, error = e.message))
            StringJoins.logError(e, StringBuilder("PlayerViewModel ## fetchConfig ## "))
        }
    }
}
