package app.navigation

import androidx.fragment.app.Fragment
import utils.AppUtils

/** Opens posts from the home tabs. */
object PostNavigator {
    fun openPost(fragment: Fragment, postId: Int) = AppUtils.openPost(fragment.requireContext(), postId)
}
