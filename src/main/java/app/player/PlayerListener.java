package app.player;

import android.view.View;
import android.widget.LinearLayout;

import com.android.app.R;
import com.android.app.activities.PlayerActivity;
import com.android.app.models.Quality;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import widgets.QualityButton;

import x0.T_2;
import x0.g0_2;
import x0.h0_2;

/**
 * Player events for the player screen: loader visibility, building the quality buttons once, and
 * error text.
 */
public final class PlayerListener implements T_2 {

	public final PlayerActivity activity;

	public PlayerListener(PlayerActivity playerActivity) {
		activity = playerActivity;
	}

	/**
	 * States other than 2 and 3 leave the loader as it was last set.
	 */
	@Override
	public final void C(int state) {
		// 3: ready, 2: buffering
		if (state == 3) {
			activity.binding.loader.setVisibility(View.GONE);
		} else if (state == 2) {
			activity.binding.loader.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void f(h0_2 tracks) {

		// Buttons are built only while qualityItems is empty, so later track changes never rebuild
		// the list.
		if (activity.qualityItems.isEmpty()) {

			Iterator<?> iterator = tracks.a.listIterator(0);
			while (iterator.hasNext()) {
				g0_2 trackSelection = (g0_2) iterator.next();
				int type = trackSelection.b.c;
				boolean supported = trackSelection.b();
				boolean selectable = trackSelection.c();

				// 2: video track group
				if (type == 2 && selectable && supported) {
					activity.trackSelector = trackSelection;

					activity.qualityItems.clear();

					//first option
					activity.qualityItems.add(new Quality(-1, -1));

					// Each Quality keeps its track index i, so a button maps back to its track in
					// trackSelection by position.
					ArrayList<Quality> qualities = new ArrayList<>();

					for (int i = 0; i < trackSelection.a; i++) {

						boolean selected = trackSelection.d(i);
						final int height = trackSelection.b.d[i].u;

						// Only tracks with d(i) true are listed, and each height is kept once with
						// its first index. For example, height 720 at indices 2 and 4 keeps index
						// 2.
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

					// Only the real tracks are sorted, so the -1 entry added above always stays
					// first.
					List<Quality> sortedQualities = qualities.stream()
							.sorted(new B.h_2(4))
							.collect(Collectors.toList());

					activity.qualityItems.addAll(sortedQualities);

					Iterator<Quality> iterator1 = activity.qualityItems.listIterator();
					while (iterator1.hasNext()) {
						Quality quality = iterator1.next();

						QualityButton button = new QualityButton(activity, null);
						button.setLayoutParams(
								new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
						);
						button.setBackgroundColor(
								E.b_2.a(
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
								E.b_2.a(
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
	public final void M(boolean playing) {
		// Called for both true and false; the bars are hidden either way.
		activity.hideSystemBars();
	}

	@Override
	public final void s(E0.n_2 error) {
		// Shown as "Error <G>: <message>".
		String message = "Error " + error.G + ": " + error.getMessage();
		activity.showError(message);
	}
}
