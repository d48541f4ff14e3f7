/*
 * Click handler for an EpisodesActivity whose action is chosen by kind. Kind 0 closes the
 * activity. Any other value flips the ascending sort flag, hands the new value to a background job
 * on the preferences view model to be saved, and redraws the episode list.
 */
package app.player;

import app.async.Jobs;

import android.view.View;

import com.android.app.activities.EpisodesActivity;

import app.prefs.SetEpisodesReversedJob;
import app.prefs.PrefsViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityClickListener implements View.OnClickListener {

    public final int kind;
    public final EpisodesActivity activity;

    public ActivityClickListener(EpisodesActivity episodesActivity, int kind) {
        this.kind = kind;
        this.activity = episodesActivity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.kind;
        EpisodesActivity self = this.activity;
        switch (index) {
            case 0:
                int companionTag = EpisodesActivity.defaultValue;
                Intrinsics.checkNotNullParameter(self, "this$0");
                self.finish();
                return;
            default:
                int smartSort = EpisodesActivity.defaultValue;
                Intrinsics.checkNotNullParameter(self, "this$0");
                // The flag is flipped first, so both the saving job and updateEpisodeList read the
                // new value; e.g. true becomes false.
                self.sortAscending ^= true;
                PrefsViewModel viewModel = self.getPrefsViewModel();
                boolean sessions = self.sortAscending;
                // getClass() throws if the view model is null, before any job is built.
                viewModel.getClass();
                Jobs.launch(new SetEpisodesReversedJob(viewModel, sessions, null));
                self.updateEpisodeList();
                return;
        }
    }
}
