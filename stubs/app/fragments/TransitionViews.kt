package app.fragments

import android.view.View

/** Stand-in for androidx.fragment's FragmentTransition.setViewVisibility. */
object TransitionViews {
    /**
     * Arguments reversed from FragmentTransition.setViewVisibility(views, visibility).
     */
    @JvmStatic
    fun setVisibility(visibility: Int, views: ArrayList<View>?) {
        views?.forEach { it.visibility = visibility }
    }
}
