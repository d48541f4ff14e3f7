/*
 * Handles each Resource emitted for an episodes screen according to kind. Every branch copies the
 * loading flag to the activity, shows a message on error, and otherwise acts only on non-null
 * data. A server list opens a sheet carrying the episode and servers as JSON. An embed starts
 * PlayerActivity, marks the episode number watched under the post id, then refreshes that
 * episode's row.
 */
package app.player

import android.content.Intent
import android.os.Bundle
import app.json.toJson
import app.ui2.ServersSheetFragment
import com.android.app.activities.EpisodesActivity
import com.android.app.activities.PlayerActivity
import com.android.app.models.Embed
import com.android.app.models.Episode
import com.android.app.models.Resource

// kind picks the response handled: 0 = episode list, 1 = server list, else = embed to play
 class EpisodesObserver(
 val activity: EpisodesActivity,
 val kind: Int,
) : Function1<Resource<*>, Unit> {
 override fun invoke(resource: Resource<*>) {
 when (kind) {
 0 -> {
 EpisodesActivity.setLoadingState(activity, resource.isLoading)
 if (resource.error != null) {
 EpisodesActivity.showMessage(activity)
 } else {
 resource.data?.let { value ->
 activity.episodes = (value as Iterable<Episode>).toList()
 activity.updateEpisodeList()
}
}
}
 1 -> {
 EpisodesActivity.setLoadingState(activity, resource.isLoading)
 if (resource.error != null) {
 EpisodesActivity.showMessage(activity)
 } else {
 resource.data?.let { value ->
 val (episode, servers) = value as Pair<Episode, List<*>>
 val sheet = ServersSheetFragment()
 val bundle = Bundle()
 bundle.putString("POST_EPISODE", episode.toJson())
 bundle.putString("POST_SERVERS", servers.toJson())
 sheet.arguments = bundle
 sheet.showsDialog = true
 val title = activity.postId.toString()
 sheet.show(activity.supportFragmentManager, title)
 sheet.loadingCallback = { loading: Boolean -> EpisodesActivity.setLoadingState(activity, loading) }
}
}
}
 else -> {
 EpisodesActivity.setLoadingState(activity, resource.isLoading)
 if (resource.error != null) {
 EpisodesActivity.showMessage(activity)
 } else {
 resource.data?.let { value ->
 val (episode, embed) = value as Pair<Episode, Embed>
 val intent = Intent(activity, PlayerActivity::class.java).apply {
 putExtra("INTENT_DATA", embed.toJson())
}
 activity.startActivity(intent)
 val viewModel = activity.prefsViewModel
 val title = activity.postId.toString()
 viewModel.addWatchedEpisode(title, episode.number)
 try {
 // refresh the row of the episode just opened, in the order the list is shown
 val episodes = if (activity.sortAscending) activity.episodes.reversed() else activity.episodes
 // For example, with sortAscending true and stored [e3, e2, e1], the shown order is [e1, e2, e3],
 // so e2 gives index 1; an episode not in the list gives -1.
 val index = episodes.indexOf(episode)
 activity.episodesAdapter.notifyItemRangeChanged(index, 1, null)
} catch (e: Exception) {
 e.printStackTrace()
}
}
}
}
}
}
}
