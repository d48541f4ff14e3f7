package listeners

import android.view.View
import app.ui.SearchFragment

/** The search tab's clear button (kind 8): empties the query; the text watcher then clears the list. */
class ViewClickListener(
    private val kind: Int,
    private val fragment: SearchFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.searchInput.setText("")
    }
}
