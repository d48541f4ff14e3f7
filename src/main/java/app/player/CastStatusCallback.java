package app.player;

import G0.X_2;

import android.content.Intent;
import android.widget.Toast;

import com.android.app.R;
import com.android.app.activities.PlayerActivity;
import com.android.app.cast.ExpandedControlsActivity;
import com.android.app.models.Subtitle;
import com.google.android.gms.common.api.Status;

import java.util.Objects;

/**
 * Only k() on the Status decides the branch. When it is true the position and subtitle go to the
 * receiver and the expanded controls open; otherwise a short failure toast shows and the activity
 * stays.
 */
public final class CastStatusCallback implements H3.l_2 {
	public final PlayerActivity activity;

	public CastStatusCallback(PlayerActivity playerActivity) {
		activity = playerActivity;
	}

	@Override
	public final void a(Status status) {

		if (status.k()) {

			//track position
			z3.l_2 remoteMediaClient = activity.castSession.e();
			if (remoteMediaClient != null) {
				remoteMediaClient.t(new x3.q_2(activity.exoPlayer.t(), 0, false, null));
			}

			//subtitle language
			for (final Subtitle subtitle : activity.subtitles) {
				String lang = (String) X_2.D(new x2.m_2(activity.getCastViewModel(), null));
				if (Objects.equals(subtitle.getLabel(), lang)) {

					z3.l_2 mediaClient = activity.castSession.e();
					// The receiver track id is the subtitle's index in activity.subtitles, so the
					// receiver's tracks must follow that list's order.
					if (mediaClient != null) {
						// select the matching subtitle track on the receiver
						long[] trackIds = {activity.subtitles.indexOf(subtitle)};
						Q3.a_2.p("Must be called from the main thread.");
						if (!mediaClient.F()) {
							z3.l_2.x();
						} else {
							z3.l_2.G(new z3.o_2(mediaClient, trackIds, 0));
						}
					}

					// Only the first subtitle whose label matches is selected.
					break;
				}
			}

			// finish() only schedules the close, so starting the next activity from this instance
			// afterwards still works.
			activity.finish();
			activity.startActivity(new Intent(activity, ExpandedControlsActivity.class));

		} else {
			Toast.makeText(
					activity,
					R.string.failed_cast,
					Toast.LENGTH_SHORT
			)
					.show();
		}
	}
}
