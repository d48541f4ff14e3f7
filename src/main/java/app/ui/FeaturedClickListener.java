/*
 * Handles three click actions on a featured-item screen, picked by the int given to the
 * constructor. 0 shares the item's share text through a system chooser, 1 opens the item's
 * details, and any other value adds the item to the user's list or removes it. Each branch reads
 * the item from the fragment's featured field at click time, so that field must be set before a
 * click arrives.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.async.AsyncRunner;
import app.prefs.AddToListJob;
import app.prefs.PrefsViewModel;
import app.prefs.RemoveFromListJob;
import app.util.Extensions;

import com.android.app.models.Featured;

import kotlin.text.StringsKt;

public final class FeaturedClickListener implements View.OnClickListener {
    /**
     * Holds the action selector used by onClick: 0, 1, or any other value.
     */
    public final int $fallbackImage;
    public final FeaturedFragment fragment;

    public FeaturedClickListener(FeaturedFragment featuredFragment, int kind) {
        this.$fallbackImage = kind;
        this.fragment = featuredFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$fallbackImage) {
            case 0:
                {
                    Featured featured = this.fragment.featured;
                    String share = featured.getShare();
                    String appName = this.fragment.getString(2131951674);
                    // Both placeholders are replaced case-sensitively, since the last argument
                    // turns off ignore-case matching.
                    String shareText = StringsKt.replace(StringsKt.replace(share, "%app_name%", appName, false), "%app_id%", "zorox", false);
                    AsyncRunner.handleText(shareText);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", shareText);
                    intent.setType("text/plain");
                    // The chooser title uses the same string resource that filled the app-name
                    // placeholder.
                    this.fragment.startActivity(Intent.createChooser(intent, this.fragment.getString(2131951674)));
                    return;
                }
            case 1:
                {
                    Featured featured = this.fragment.featured;
                    Extensions.openDetails(this.fragment, featured.getId());
                    return;
                }
            default:
                {
                    PrefsViewModel viewModel = this.fragment.getViewModel();
                    Featured featured = this.fragment.featured;
                    // Whether the item is already in the list decides between the remove job and
                    // the add job.
                    if (viewModel.isInList(featured.getId())) {
                        PrefsViewModel listViewModel = this.fragment.getViewModel();
                        Featured currentFeatured = this.fragment.featured;
                        int id = currentFeatured.getId();
                        AsyncRunner.runBlocking(new RemoveFromListJob(listViewModel, id, null));
                    } else {
                        PrefsViewModel listViewModel = this.fragment.getViewModel();
                        Featured currentFeatured = this.fragment.featured;
                        int id = currentFeatured.getId();
                        AsyncRunner.runBlocking(new AddToListJob(listViewModel, id, null));
                    }
                    // Called after the add or remove job has been passed to runBlocking, so the
                    // refresh comes after the change.
                    this.fragment.updateWatchlistState(true);
                    return;
                }
        }
    }
}
