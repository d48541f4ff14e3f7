/*
 * Holds a post card's binding and its click callback for MediaAdapter. The card view becomes the
 * holder's itemView, and the untyped Function1 is kept so it can be invoked with a Post.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.android.app.databinding.ItemPostCardBinding;

import kotlin.jvm.functions.Function1;

/** Post card of MediaAdapter view type 6; onItemClick receives the clicked Post. */
public final class PostCardViewHolder extends ViewHolder {
    public static final int initialValue = 0;
    public final ItemPostCardBinding binding;
    public final Function1 onItemClick;

    public PostCardViewHolder(ItemPostCardBinding binding, Function1 onItemClick) {
        // RecyclerView recycles and positions this card view as the item.
        super(binding.card);
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
