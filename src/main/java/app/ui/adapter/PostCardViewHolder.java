package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/** Post card of MediaAdapter view type 6; onItemClick receives the clicked Post. */
public final class PostCardViewHolder extends RecyclerView.ViewHolder {
    public static final int initialValue = 0;
    public final v5.u_2 binding;
    public final Function1 onItemClick;

    public PostCardViewHolder(v5.u_2 binding, Function1 onItemClick) {
        super(binding.G);
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
