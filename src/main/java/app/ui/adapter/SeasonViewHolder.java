package app.ui.adapter;

import S1.p0_2;

import kotlin.jvm.functions.Function1;

/** Row of MediaAdapter view type 3; onItemClick receives the clicked Season. */
public final class SeasonViewHolder extends p0_2 {
    public static final int initialValue = 0;
    public final android.support.v4.media.session.u_2 binding;
    public final Function1 onItemClick;

    public SeasonViewHolder(android.support.v4.media.session.u_2 binding, Function1 onItemClick) {
        super(binding.H);
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
