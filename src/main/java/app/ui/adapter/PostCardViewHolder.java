package app.ui.adapter;

import S1.p0_2;

import com.android.app.databinding.ItemPostCardBinding;

import kotlin.jvm.functions.Function1;

/** Post card of MediaAdapter view type 6; onItemClick receives the clicked Post. */
public final class PostCardViewHolder extends p0_2 {
    public static final int initialValue = 0;
    public final ItemPostCardBinding binding;
    public final Function1 onItemClick;

    public PostCardViewHolder(ItemPostCardBinding binding, Function1 onItemClick) {
        super(binding.card);
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
