/*
 * Shows the episodes of one post as cards and marks each one as watched or not. onCreateViewHolder
 * inflates the card, requires its text view, and gives each holder the post id, view model and
 * click callback. onBindViewHolder writes the episode number, asks WatchedEpisodeLoader through
 * AsyncRunner for the watched flag, sets text color and strike-through from it, and attaches an
 * ItemClickListener of kind 1. Diffing uses ItemDiffCallback kind 1, which compares episode ids
 * for identity and whole episodes for content.
 */
package app.ui.adapter;

import app.async.AsyncRunner;

import androidx.recyclerview.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.player.ItemClickHandler;
import app.prefs.PrefsViewModel;
import app.prefs.WatchedEpisodeLoader;

import com.android.app.databinding.ItemEpisodeSeasonOrSectionBinding;
import com.android.app.models.Episode;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EpisodeAdapter extends ListAdapter<Object, ViewHolder> {
    public final String postId;
    public final PrefsViewModel viewModel;
    public final Function1 onItemClick;

    public EpisodeAdapter(String postId, PrefsViewModel dataViewModel, ItemClickHandler itemClickHandler) {
        // Kind 1 is ItemDiffCallback's Episode branch; any other kind would cast these items to
        // another model class.
        super(new ItemDiffCallback(1));
        Intrinsics.checkNotNullParameter(dataViewModel, "dataViewModel");
        this.postId = postId;
        this.viewModel = dataViewModel;
        this.onItemClick = itemClickHandler;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        TextView textView;
        int paintFlags;
        EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) holder;
        Episode episode = (Episode) getItem(position);
        // A null item skips binding, so a reused row keeps what it showed before.
        if (episode != null) {
            ItemEpisodeSeasonOrSectionBinding binding = episodeViewHolder.binding;
            ((TextView) binding.J).setText(episode.getNumber());
            String number = episode.getNumber();
            PrefsViewModel dataViewModel = episodeViewHolder.viewModel;
            // getClass throws if the view model is null, before the loader receives it.
            dataViewModel.getClass();
            String postId = episodeViewHolder.postId;
            Intrinsics.checkNotNullParameter(postId, "postID");
            Intrinsics.checkNotNullParameter(number, "episodeID");
            // Watched episodes are highlighted and struck through.
            if (((Boolean) AsyncRunner.runBlocking(new WatchedEpisodeLoader(dataViewModel, postId, number, null))).booleanValue()) {
                Context context = ((MaterialCardView) binding.I).getContext();
                ((TextView) binding.J).setTextColor(ContextCompat.getColor(context, 2131099725));
                textView = (TextView) binding.J;
                // OR-ing 16 keeps the other paint flags; -17 is ~16 and clears only that bit. Both
                // branches set color and flag because a recycled holder still carries the last
                // episode's styling.
                paintFlags = textView.getPaintFlags() | 16;
            } else {
                Context context = ((MaterialCardView) binding.I).getContext();
                ((TextView) binding.J).setTextColor(ContextCompat.getColor(context, 2131100500));
                textView = (TextView) binding.J;
                paintFlags = textView.getPaintFlags() & (-17);
            }
            textView.setPaintFlags(paintFlags);
            ((MaterialCardView) binding.rootView).setOnClickListener(new ItemClickListener(episodeViewHolder, episode, 1));
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(2131558481, parent, false);
        MaterialCardView materialCardView = (MaterialCardView) inflate;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362339);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362339)));
        }
        // 27 is the binding's kind, which cardOf accepts like any other value.
        return new EpisodeViewHolder(new ItemEpisodeSeasonOrSectionBinding(materialCardView, materialCardView, textView, 27), this.postId, this.viewModel, this.onItemClick);
    }
}
