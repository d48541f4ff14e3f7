/*
 * Clicking a TextView expands it from four lines to a thousand, or sets any other height to four.
 */
package app.player

import android.view.View
import android.widget.TextView

class ExpandToggleListener : View.OnClickListener {
    override fun onClick(view: View) {
        val textView = view as TextView
        if (textView.maxLines == 4) {
            textView.maxLines = 1000
        } else {
            textView.maxLines = 4
        }
    }
}
