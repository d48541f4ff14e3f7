/*
 * Holds a provider row's binding and its click callback for MediaAdapter. The binding's rootView
 * becomes the holder's itemView, and the untyped Function1 is kept so it can be invoked with the
 * clicked Provider.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.android.app.databinding.ItemProviderOrServerBinding;

import kotlin.jvm.functions.Function1;

/** Row of MediaAdapter view type 2; onItemClick receives the clicked Provider. */
public final class ProviderViewHolder extends ViewHolder {
    public static final int initialValue = 0;
    public final ItemProviderOrServerBinding binding;
    public final Function1 onItemClick;

    public ProviderViewHolder(ItemProviderOrServerBinding binding, Function1 onItemClick) {
        // RecyclerView recycles and positions this root view as the item.
        super(binding.rootView);
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
