/*
 * Keeps one list row's inflated binding together with the callback that the row reports clicks to;
 * the binding's root view becomes the holder's itemView.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.android.app.databinding.ItemProviderOrServerBinding;

import kotlin.jvm.functions.Function1;

/** Row of MediaAdapter view type 5; onItemClick receives the clicked Server. */
public final class ServerViewHolder extends ViewHolder {
    public static final int initialValue = 0;
    public final ItemProviderOrServerBinding binding;
    public final Function1 onItemClick;

    public ServerViewHolder(ItemProviderOrServerBinding binding, Function1 onItemClick) {
        // The root view passed to super is the view RecyclerView lays out and recycles for this
        // row.
        super(binding.rootView);
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
