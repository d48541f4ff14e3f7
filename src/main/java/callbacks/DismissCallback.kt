package callbacks

import app.prefs.SetMessageSeenAction
import com.android.app.activities.HomeActivity
import com.android.app.models.Message
import kotlinx.coroutines.runBlocking

/**
 * Runs when a server message sheet is dismissed (kind 2): marks the message seen, so it is not
 * shown again, unless the message is persistent.
 */
class DismissCallback(
    private val message: Message,
    private val kind: Int,
    private val activity: HomeActivity,
) : () -> Unit {

    override fun invoke() {
        if (!message.persistent) runBlocking(block = SetMessageSeenAction(activity.prefsViewModel, message.id))
    }
}
