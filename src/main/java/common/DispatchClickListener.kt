package common

import android.view.View
import androidx.fragment.app.DialogFragment

/** A sheet's close icon (kind 7): dismisses the sheet. */
class DispatchClickListener(
    private val kind: Int,
    private val sheet: DialogFragment,
) : View.OnClickListener {

    override fun onClick(view: View) = sheet.dismiss()
}
