package app.player;

import com.android.app.activities.PlayerActivity;

// receives page errors reported by the web view
public final class ActivityHolder {
	/**
	 * Set once in the constructor and never reassigned.
	 */
	public final PlayerActivity activity;

	public ActivityHolder(PlayerActivity playerActivity) {
		activity = playerActivity;
	}
}
