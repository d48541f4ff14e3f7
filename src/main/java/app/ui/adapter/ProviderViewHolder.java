package app.ui.adapter;

import S1.p0_2;

import kotlin.jvm.functions.Function1;

/** Row of MediaAdapter view type 2; onItemClick receives the clicked Provider. */
public final class ProviderViewHolder extends p0_2 {
    public static final int initialValue = 0;
    public final p.b_2 binding;
    public final Function1 onItemClick;

    public ProviderViewHolder(p.b_2 binding, Function1 onItemClick) {
        super(binding.b);
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
