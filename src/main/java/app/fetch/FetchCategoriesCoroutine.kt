/*
 * Loads categories from the API into the view model's LiveData, posting a loading state first,
 * then either the categories or the exception message.
 */
package app.fetch

import app.api.ApiClient
import com.android.app.network.responses.CategoriesResponse
import app.util.StringJoins
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class FetchCategoriesCoroutine(private val viewModel: CategoriesViewModel, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {

    /**
     * Lets an instance serve as a coroutine body; the scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {

        val liveData = viewModel.liveData
        liveData.postValue(liveData.value!!.copy(isLoading = true, data = null, error = null))

        try {
            val data: CategoriesResponse =
                ApiClient.api.categories()
            liveData.postValue(liveData.value!!.copy(
                isLoading = false,
                data = data.categories,
                error = null))
        } catch (e: Exception) {
            e.printStackTrace()
            liveData.postValue(
                liveData.value!!.copy(isLoading = false, data = null, error = e.message))
            StringJoins.logError(e, StringBuilder("CategoriesViewModel ## fetchCategories ## "))
        }
    }
}
