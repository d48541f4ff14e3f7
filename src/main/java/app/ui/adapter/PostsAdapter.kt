/*
 * Shows paged posts in PostViewHolder rows. Each created row receives the same onItemClick, and
 * each bind passes getItem(position), which PostViewHolder.bind skips when it is null. The diff
 * callback is cast to Post items, so the items compared are the posts from the paging sources.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.android.app.databinding.ItemPostBinding
import com.android.app.models.Post

/** Paged list of posts in PostViewHolder rows; a click hands the post to onItemClick. */
@Suppress("UNCHECKED_CAST")
class PostsAdapter(private val onItemClick: (Post) -> Any?) :
    PagingDataAdapter<Post, PostViewHolder>(ItemDiffCallback(2) as DiffUtil.ItemCallback<Post>) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PostViewHolder(ItemPostBinding.inflate(LayoutInflater.from(parent.context), parent), onItemClick)

    /**
     * getItem also tells Paging which position was shown, which can trigger the load of the next
     * page.
     */
    override fun onBindViewHolder(holder: PostViewHolder, position: Int) = holder.bind(getItem(position))
}
