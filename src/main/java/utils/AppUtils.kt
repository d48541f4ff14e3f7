package utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.android.app.activities.PostActivity

/** Shows the view when [visible], else removes it from the layout (GONE). */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** The same as [setVisible]; the progress indicators and some buttons are switched under this name. */
fun View.setShown(shown: Boolean) = setVisible(shown)

/**
 * Small screen helpers shared by the activities and the home tabs.
 */
object AppUtils {
    /** Opens the post screen for the post [postId]. */
    @JvmStatic
    fun openPost(context: Context, postId: Int) {
        context.startActivity(Intent(context, PostActivity::class.java).putExtra("POST_ID", postId))
    }

    /** Hands [url] to whatever app views it (the browser). */
    @JvmStatic
    fun openWebUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

    @JvmStatic
    fun setShown(view: View, shown: Boolean) = view.setVisible(shown)
}
