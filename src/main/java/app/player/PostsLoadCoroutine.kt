/*
 * Passes one PagingData of posts to the category screen's adapter, suspending until submitData
 * returns.
 */
package app.player

import androidx.paging.PagingData
import com.android.app.activities.CategoryActivity
import com.android.app.models.Post

suspend fun loadPostsCoroutine(data: PagingData<Post>, activity: CategoryActivity) {
    activity.postsAdapter.submitData(data)
}
