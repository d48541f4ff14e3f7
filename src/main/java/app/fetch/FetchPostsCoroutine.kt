/*
 * Fetches the posts of a list and publishes them on the view model's LiveData, with a loading
 * state first and the exception message on failure.
 */
package app.fetch

import app.api.ApiClient
import com.android.app.models.MyList
import com.android.app.network.responses.PostsResponse
import app.util.StringJoins

internal class FetchPostsCoroutine(
    private val viewModel: MyListViewModel,
    private val list: MyList)
{
    suspend operator fun invoke() {

        val liveData = viewModel.liveData
        // Throws before the try if the LiveData has no value yet.
        liveData.postValue(liveData.value!!.copy(isLoading = true, data = null, error = null))

        try {
            val data: PostsResponse =
                ApiClient.api.postList(list, 1)
            liveData.postValue(liveData.value!!.copy(
                isLoading = false,
                data = data,
                error = null))
        } catch (e: Exception) {
            e.printStackTrace()
            liveData.postValue(
                liveData.value!!.copy(isLoading = false, data = null, error = e.message))
            StringJoins.logError(e, StringBuilder("MyListViewModel ## "))
        }
    }
}
