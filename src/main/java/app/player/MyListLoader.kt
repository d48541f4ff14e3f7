/*
 * Pages the saved list from prefsViewModel into the activity's posts adapter, suspending for as
 * long as it is collected.
 */
package app.player

import androidx.paging.Pager
import app.paging.MyListPagingSource
import app.paging.pagingConfig
import com.android.app.activities.MyListActivity
import com.android.app.models.MyList
import kotlinx.coroutines.flow.collectLatest

 suspend fun loadMyList(activity: MyListActivity) {
 val session = activity.prefsViewModel
 val myList = MyList(session.getMyList())
 val pager = Pager(config = pagingConfig, pagingSourceFactory = { MyListPagingSource(myList) })
 // collectLatest cancels a pending submitData when newer paging data arrives.
 pager.flow.collectLatest { pagingData ->
 activity.postsAdapter.submitData(pagingData)
}
}
