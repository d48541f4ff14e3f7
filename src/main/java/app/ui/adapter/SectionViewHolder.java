package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.android.app.databinding.ItemEpisodeSeasonOrSectionBinding;
import com.android.app.models.Post;

import kotlin.jvm.functions.Function1;

/** Section of MediaAdapter view type 4: a title over a row of post cards; onItemClick receives the post clicked in it. */
public final class SectionViewHolder extends ViewHolder {
    public final ItemEpisodeSeasonOrSectionBinding binding;
    public final Function1 onItemClick;

    public SectionViewHolder(ItemEpisodeSeasonOrSectionBinding binding, Function1 onItemClick) {
        super(binding.rootView);
        this.binding = binding;
        this.onItemClick = onItemClick;
    }

    /** A post card of this section was clicked. */
    public final void handleItemClick(Post post) {
        onItemClick.invoke(post);
    }
}
