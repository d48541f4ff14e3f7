/*
 * Keeps what an episode row needs after creation: the card binding, the post id and view model
 * used by the watched lookup in EpisodeAdapter, and the callback that ItemClickListener kind 1
 * invokes with the bound Episode. The post id, view model and callback are null-checked once here.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.android.app.databinding.ItemEpisodeSeasonOrSectionBinding;

import com.google.android.material.card.MaterialCardView;

import app.prefs.PrefsViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EpisodeViewHolder extends ViewHolder {
    public static final int initialValue;
    public final ItemEpisodeSeasonOrSectionBinding binding;
    public final Function1 onItemClick;
    public final String postId;
    public final PrefsViewModel viewModel;

    static {
        initialValue = 0;
    }

    public EpisodeViewHolder(ItemEpisodeSeasonOrSectionBinding binding, String postId, PrefsViewModel dataViewModel, Function1 onItemClick) {
        // super must run first, so the item view is picked before the checks; a null binding fails
        // inside cardOf when it reads kind.
        super(cardOf(binding));
        Intrinsics.checkNotNullParameter(postId, "postID");
        Intrinsics.checkNotNullParameter(dataViewModel, "dataViewModel");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.binding = binding;
        this.postId = postId;
        this.viewModel = dataViewModel;
        this.onItemClick = onItemClick;
    }

    /**
     * Both branches return rootView, so the item view is the card whatever kind holds.
     */
    private static MaterialCardView cardOf(ItemEpisodeSeasonOrSectionBinding binding) {
        MaterialCardView materialCardView;
        switch (binding.kind) {
            case 27:
                materialCardView = (MaterialCardView) binding.rootView;
                break;
            default:
                materialCardView = (MaterialCardView) binding.rootView;
                break;
        }
        return materialCardView;
    }
}
