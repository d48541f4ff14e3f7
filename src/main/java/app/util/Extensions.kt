package app.util

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import utils.AppUtils

object Extensions {
    /** Opens the details (post) screen of the post [postId]. */
    @JvmStatic
    fun openDetails(fragment: Fragment, postId: Int) = AppUtils.openPost(fragment.requireContext(), postId)

    /** Hides the soft keyboard shown for [view]'s window. */
    @JvmStatic
    fun hideKeyboard(activity: Activity, view: View) {
        val manager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
