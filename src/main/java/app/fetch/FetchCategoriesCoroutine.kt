package app.fetch

import app.api.ApiClient
import com.android.app.network.responses.CategoriesResponse
import android.util.Log

internal class FetchCategoriesCoroutine(private val viewModel: CategoriesViewModel) {

    suspend operator fun invoke() {

        val liveData = viewModel.liveData
        liveData.value = liveData.value!!.copy(isLoading = true, data = null, error = null)

        try {
            val data: CategoriesResponse =
                ApiClient.api.categories()
            liveData.value = liveData.value!!.copy(
                isLoading = false,
                data = data.categories,
                error = null)
        } catch (e: Exception) {
            e.printStackTrace()
            liveData.value =
                liveData.value!!.copy(isLoading = false, data = null, error = e.message)
            Log.e("app", "CategoriesViewModel ## fetchCategories ## ${e.message}")
        }
    }
}
