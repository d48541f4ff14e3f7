/*
 * Loads the home response into the view model's LiveData, posting a loading state first and then
 * either the response or the exception message.
 */
package app.fetch

import app.api.ApiClient
import com.android.app.network.responses.HomeResponse
import app.util.StringJoins

internal class FetchHomeCoroutine(private val viewModel: HomeViewModel) {

    suspend operator fun invoke() {

        val liveData = viewModel.liveData
        liveData.postValue(liveData.value!!.copy(isLoading = true, data = null, error = null))

        try {
            val data: HomeResponse =
                ApiClient.api.home()
            // Each post sets all three fields, so it does not matter whether the earlier
            // asynchronous post has been applied yet.
            liveData.postValue(liveData.value!!.copy(
                isLoading = false,
                data = data,
                error = null))
        } catch (e: Exception) {
            e.printStackTrace()
            liveData.postValue(
                liveData.value!!.copy(isLoading = false, data = null, error = e.message))
            StringJoins.logError(e, StringBuilder("HomeViewModel ## "))
        }
    }
}
