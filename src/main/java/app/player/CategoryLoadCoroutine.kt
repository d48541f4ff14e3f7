/*
 * Reads CATEGORY_ID from the activity's intent extras and throws if there are no extras. It then
 * pages that category and hands each new PagingData to loadPostsCoroutine, cancelling the previous
 * hand-off when a newer one arrives.
 */
package app.player

import androidx.paging.Pager
import app.fetch.PagingDefaults
import app.fetch.RepositoryFactory
import com.android.app.activities.CategoryActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun loadCategoryCoroutine(activity: CategoryActivity) {
            val viewModel=activity.viewModel
          val catId=  activity.intent.extras?.getInt("CATEGORY_ID")!!

              Pager(config = PagingDefaults.config, pagingSourceFactory = RepositoryFactory(catId)).flow.collectLatest{ loadPostsCoroutine(it,activity) }
}
