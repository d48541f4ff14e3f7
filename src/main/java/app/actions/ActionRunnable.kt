package app.actions

import app.ui.SearchFragment

/** Runs on the UI thread once typing has paused (kind 17): searches for the current query. */
class ActionRunnable(
    private val kind: Int,
    private val fragment: SearchFragment,
) : Runnable {

    override fun run() = fragment.setupResults()
}
