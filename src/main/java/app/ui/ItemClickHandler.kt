/*
 * Routes a list click to the fragment that handles it, chosen by index. Index 0 casts the item to
 * Category and calls CategoryFragment.handleItemClick. Indices 1 to 5 cast it to Post and open it
 * through PostNavigator for the matching fragment.
 */
package app.ui

import app.navigation.PostNavigator
import com.android.app.models.Category
import com.android.app.models.Post
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The FunctionReferenceImpl arguments record arity 1, the owning class and the JVM signature that
 * match the index.
 */
class ItemClickHandler(
  private val index: Int,
  receiver: Any,
) : FunctionReferenceImpl(
    1,
    receiver,
    when (index) {
      1 -> FeaturedFragment::class.java
      2 -> MyListFragment::class.java
      3 -> AccountFragment::class.java
      4 -> SearchFragment::class.java
      5 -> SearchFragment::class.java
      else -> CategoryFragment::class.java
    },
    "handleItemClick",
    when (index) {
      1, 2, 3, 4, 5 -> "handleItemClick(Lcom/android/app/models/Post;)V"
      else -> "handleItemClick(Lcom/android/app/models/Category;)V"
    },
    0,
  ),
  (Any?) -> Any? {
  override fun invoke(item: Any?) {
    when (index) {
      0 -> (receiver as CategoryFragment).handleItemClick(item as Category)
      else -> dispatchItemClick(item as Post)
    }
  }

  fun dispatchItemClick(post: Post) {
    when (index) {
      // The receiver must be the fragment class named for the index, or the cast throws
      // ClassCastException.
      1 -> PostNavigator.openPost(receiver as FeaturedFragment, post.id)
      2 -> PostNavigator.openPost(receiver as MyListFragment, post.id)
      3 -> PostNavigator.openPost(receiver as AccountFragment, post.id)
      4 -> PostNavigator.openPost(receiver as SearchFragment, post.id)
      else -> PostNavigator.openPost(receiver as SearchFragment, post.id)
    }
  }
}
