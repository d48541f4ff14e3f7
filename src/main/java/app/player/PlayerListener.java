/*
 * Drives the player screen from ExoPlayer events. It toggles the loading indicator with the
 * buffering state and builds the quality picker from a tracks report that has a selected,
 * supported video group. It hides the system bars whenever playing changes and routes playback
 * errors to the activity's error display. The quality list in activity.qualityItems also works as
 * a guard: once it holds entries, later track reports don't build the picker again.
 */
package app.player;

import android.view.View;
import android.widget.LinearLayout;

import com.android.app.R;
import com.android.app.activities.PlayerActivity;
import com.android.app.models.Quality;

import androidx.core.content.ContextCompat;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import widgets.QualityButton;

public final class PlayerListener implements Player.Listener {

	public final PlayerActivity activity;

	public PlayerListener(PlayerActivity playerActivity) {
		activity = playerActivity;
	}

	@Override
	public final void onPlaybackStateChanged(int state) {
		// 3: ready, 2: buffering
		if (state == 3) {
			activity.binding.loader.setVisibility(View.GONE);
		} else if (state == 2) {
			activity.binding.loader.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onTracksChanged(Tracks tracks) {

		if (activity.qualityItems.isEmpty()) {

			Iterator<?> iterator = tracks.getGroups().listIterator(0);
			while (iterator.hasNext()) {
				Tracks.Group trackSelection = (Tracks.Group) iterator.next();
				int type = trackSelection.getMediaTrackGroup().type;
				boolean supported = trackSelection.isSupported();
				boolean selectable = trackSelection.isSelected();

				// 2: video track group
				if (type == 2 && selectable && supported) {
					activity.trackSelector = trackSelection;

					// The list is rebuilt with an entry of index -1 and height -1 in first place,
					// ahead of the real heights.
					activity.qualityItems.clear();

					//first option
					activity.qualityItems.add(new Quality(-1, -1));

					ArrayList<Quality> qualities = new ArrayList<>();

					// Keeps only tracks the player has selected and drops repeated heights,
					// keeping the lowest index. For selected heights 720, 1080, 720 at indices 0,
					// 1, 2 it keeps (0, 720) and (1, 1080), which the sort below orders as 1080
					// then 720.
					for (int i = 0; i < trackSelection.length; i++) {

						boolean selected = trackSelection.isTrackSelected(i);
						final int height = trackSelection.getTrackFormat(i).height;

						boolean found = qualities.stream()
								.anyMatch(c -> c.getHeight() == height);
						if (selected && !found) {
							qualities.add(
									new Quality(
											i,
											height
									)
							);
						}

					}

					List<Quality> sortedQualities = qualities.stream()
							.sorted(Comparator.comparingInt(Quality::getHeight).reversed())
							.collect(Collectors.toList());

					activity.qualityItems.addAll(sortedQualities);

					// Each entry gets one button, with the default entry first. Every button
					// shares the activity's qualityAdapter as its click listener and is also added
					// to pendingRequests.
					Iterator<Quality> iterator1 = activity.qualityItems.listIterator();
					while (iterator1.hasNext()) {
						Quality quality = iterator1.next();

						QualityButton button = new QualityButton(activity, null);
						button.setLayoutParams(
								new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
						);
						button.setBackgroundColor(
								ContextCompat.getColor(
										button.getContext(),
										R.color.colorStart
								)
						);
						button.setTextSize(13.f);
						button.setAllCaps(false);
						button.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
						button.setCompoundDrawablesWithIntrinsicBounds(
								R.drawable.player_hd_icon,
								0,
								0,
								0
						);
						button.setCompoundDrawablePadding(20);
						button.setTextColor(
								ContextCompat.getColor(
										button.getContext(),
										R.color.colorText
								)
						);

						button.setText(quality.getName());
						button.setQuality(quality);

						button.setOnClickListener(activity.qualityAdapter);

						//first is default
						button.setChecked(
								quality.getIndex() == -1
						);

						activity.qualitiesList.addView(button);
						activity.pendingRequests.add(button);
					}
				}
			}
		}
	}

	@Override
	public final void onIsPlayingChanged(boolean playing) {
		// This runs both when playback starts and when it stops, so the system bars are hidden
		// again after any pause or resume.
		activity.hideSystemBars();
	}

	@Override
	public final void onPlayerError(PlaybackException error) {
		// For errorCode 1000 with message "x" this shows "Error 1000: x".
		String message = "Error " + error.errorCode + ": " + error.getMessage();
		activity.showError(message);
	}
}
