package app.util

import android.content.Context
import android.view.View
import utils.AppUtils

/** Opens the post screen for the post [postId]. */
fun openPost(context: Context, postId: Int) = AppUtils.openPost(context, postId)

/** Opens a provider's page. */
fun openProvider(context: Context, url: String) = AppUtils.openWebUrl(context, url)

/** Hides the view (GONE) when [hidden], else shows it. */
fun View.setHidden(hidden: Boolean) {
    visibility = if (hidden) View.GONE else View.VISIBLE
}
