/*
 * Holds a season row's binding and its click callback for MediaAdapter. The binding's rootView
 * becomes the holder's itemView, and the untyped Function1 is kept so it can be invoked with the
 * clicked Season.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.android.app.databinding.ItemEpisodeSeasonOrSectionBinding;

import kotlin.jvm.functions.Function1;

/** Row of MediaAdapter view type 3; onItemClick receives the clicked Season. */
public final class SeasonViewHolder extends ViewHolder {
    public static final int initialValue = 0;
    public final ItemEpisodeSeasonOrSectionBinding binding;
    public final Function1 onItemClick;

    public SeasonViewHolder(ItemEpisodeSeasonOrSectionBinding binding, Function1 onItemClick) {
        // The layout is shared with sections, so the same binding class also backs
        // SectionViewHolder.
        super(binding.rootView);
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
