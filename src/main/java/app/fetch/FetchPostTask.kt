/*
 * Fetches one page of a post by slug into viewModel.post: true first, then false with the response
 * or the exception message.
 */
package app.fetch

import app.api.ApiClient
import app.util.StringJoins

class FetchPostTask(private val viewModel: PostViewModel, private val postSlug: String, private val postPage: Int) {
    suspend fun run() {
        viewModel.post.postValue(viewModel.post.value!!.copy(true, null, null))
        try {
            val postResponse = ApiClient.apiService.getPost(postSlug, postPage)
            viewModel.post.postValue(viewModel.post.value!!.copy(false, postResponse, null))
        } catch (e: Exception) {
            e.printStackTrace()
            // e.message can be null, so a failure may post no text.
            viewModel.post.postValue(viewModel.post.value!!.copy(false, null, e.message))
            StringJoins.logError(e, StringBuilder("PostViewModel ## fetchPost ## "))
        }
    }
}
