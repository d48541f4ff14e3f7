package N

import android.view.View
import androidx.core.view.ViewCompat

/** Stand-in for the merged androidx.core helper (shrunk name M_2): k = ViewCompat.getTransitionName. */
object M_2 {
    @JvmStatic
    fun k(view: View): String? = ViewCompat.getTransitionName(view)
}
