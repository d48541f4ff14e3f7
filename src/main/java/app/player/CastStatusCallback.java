/*
 * Handles the result of a cast media request for a PlayerActivity. On success it moves the
 * receiver to the local player's current position and activates a subtitle track on the receiver
 * whose label equals the stored language preference. It then closes the player and opens the
 * expanded cast controls. On failure it only shows a short toast. It reads the activity's
 * castSession, exoPlayer and subtitles, so those must be set before the result arrives.
 */
package app.player;

import app.async.AsyncRunner;
import app.prefs.LanguageLoader;

import android.content.Intent;
import android.widget.Toast;

import com.android.app.R;
import com.android.app.activities.PlayerActivity;
import com.android.app.cast.ExpandedControlsActivity;
import com.android.app.models.Subtitle;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

public final class CastStatusCallback implements ResultCallback<RemoteMediaClient.MediaChannelResult> {
	public final PlayerActivity activity;

	public CastStatusCallback(PlayerActivity playerActivity) {
		activity = playerActivity;
	}

	@Override
	public final void onResult(RemoteMediaClient.MediaChannelResult result) {
		Status status = result.getStatus();

		if (status.isSuccess()) {

			//track position
			RemoteMediaClient remoteMediaClient = activity.castSession.getRemoteMediaClient();
			if (remoteMediaClient != null) {
				remoteMediaClient.seek(new MediaSeekOptions.Builder().setPosition(activity.exoPlayer.getCurrentPosition()).build());
			}

			//subtitle language
			for (final Subtitle subtitle : activity.subtitles) {
				// The preference is loaded by blocking the calling thread, once for each subtitle
				// checked. Because of the break, only the first subtitle whose label equals the
				// preference is used.
				String lang = (String) AsyncRunner.runBlocking(new LanguageLoader(activity.getPrefsViewModel(), null));
				if (Objects.equals(subtitle.getLabel(), lang)) {

					RemoteMediaClient mediaClient = activity.castSession.getRemoteMediaClient();
					if (mediaClient != null) {
						// select the matching subtitle track on the receiver
						long[] trackIds = {activity.subtitles.indexOf(subtitle)};
						// This throws unless called on the main thread. The track id sent is the
						// subtitle's position in activity.subtitles, so the second subtitle gives
						// id 1.
						Preconditions.checkMainThread("Must be called from the main thread.");
						mediaClient.setActiveMediaTracks(trackIds);
					}

					break;
				}
			}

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
