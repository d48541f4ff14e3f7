/*
 * Handles clicks on player screen controls, choosing the action by kind. Subtitle and quality
 * buttons mark only the clicked item as checked and rewrite the player's track selection
 * parameters; the subtitle choice is also saved. Other kinds finish or restart the activity, lock
 * the controls, show or hide the settings tab, open the system captioning settings, or step the
 * resize mode and save it.
 */
package app.player

import android.content.Intent
import android.view.View
import androidx.media3.common.TrackSelectionOverride
import com.android.app.activities.PlayerActivity
import widgets.QualityButton
import widgets.SubtitleButton

// kind picks which player control this listener handles
 class PlayerClickListener(val activity: PlayerActivity, val kind: Int) : View.OnClickListener {
 override fun onClick(widget: View) {
 when (kind) {
 0 -> {
 val subtitleButton = widget as SubtitleButton
 activity.subtitleItems.forEach { it.setChecked(widget == it) }
 val subtitle = subtitleButton.subtitle
 val player = activity.exoPlayer
 if (player != null) {
 val builder = player.trackSelectionParameters.buildUpon()
 // The subtitle label serves as the preferred text language, and tracks with no declared language
 // stay selectable.
 builder.setPreferredTextLanguage(subtitle.label)
 builder.setSelectUndeterminedTextLanguage(true)
 val parameters = builder.build()
 player.trackSelectionParameters = parameters
 val session = activity.prefsViewModel
 session.setSubtitleLanguage(subtitle.label)
}
}
 1 -> {
 activity.finish()
 // Restarts the player screen with the same intent it was opened with.
 val intent = activity.intent
 activity.startActivity(intent)
}
 2 -> activity.finish()
 3 -> {
 val qualityButton = widget as QualityButton
 activity.pendingRequests.forEach { it.setChecked(widget == it) }
 val quality = qualityButton.quality.index
 val player = activity.exoPlayer
 // Nothing changes unless both the player and the track group holder exist.
 if (player != null && activity.trackSelector != null) {
 val parameters = if (quality == -1) {
 // automatic quality: allow every real track of the group
 val builder = player.trackSelectionParameters.buildUpon()
 val group = activity.trackSelector!!
 // For example, quality items with indices -1, 0, 1 and 2 give an override over tracks 0, 1 and 2.
 val indices = activity.qualityItems.filter { it.index != -1 }.map { it.index }.toMutableList()
 builder.setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, indices))
 builder.build()
} else {
 val builder = player.trackSelectionParameters.buildUpon()
 val group = activity.trackSelector!!
 builder.setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, quality))
 builder.build()
}
 player.trackSelectionParameters = parameters
}
}
 4 -> activity.finish()
 5 -> {
 activity.controlsLocked = true
 activity.playerControls.setVisibility(8)
 activity.unlockScreenButton.setVisibility(0)
 activity.exoPlayerView.hideController()
}
 6 -> activity.unlockScreen()
 7 -> {
 activity.settingsTab.setVisibility(0)
 activity.exoPlayer?.pause()
}
 8 -> activity.hideSettingsTab()
 9 -> {
 activity.settingsTab.setVisibility(0)
 activity.exoPlayer?.pause()
}
 10 -> {
 val intent = Intent("android.settings.CAPTIONING_SETTINGS")
 activity.startActivity(intent)
}
 else -> {
 // cycle through the resize modes 0 -> 1 -> 2 -> 3 -> 4 -> 0
 val mode = when (activity.exoPlayerView.resizeMode) {
 0 -> 1
 1 -> 2
 2 -> 3
 3 -> 4
 else -> 0
}
 activity.exoPlayerView.setResizeMode(mode)
 val session = activity.prefsViewModel
 session.setResizeMode(mode)
}
}
}
}
