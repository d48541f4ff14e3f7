package fetch

import androidx.lifecycle.ViewModel

/** The latest-posts tab's view model (MyListFragment); the paging itself runs in LoadPostsCoroutine. */
class MyListViewModel : ViewModel()
