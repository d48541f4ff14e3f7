package app.ui.adapter;

import S1.p0_2;

import com.android.app.databinding.ItemProviderOrServerBinding;

import kotlin.jvm.functions.Function1;

/** Row of MediaAdapter view type 2; onItemClick receives the clicked Provider. */
public final class ProviderViewHolder extends p0_2 {
    public static final int initialValue = 0;
    public final ItemProviderOrServerBinding binding;
    public final Function1 onItemClick;

    public ProviderViewHolder(ItemProviderOrServerBinding binding, Function1 onItemClick) {
        super(binding.rootView);
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
