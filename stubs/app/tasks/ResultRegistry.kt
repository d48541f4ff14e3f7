package app.tasks

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult

/**
 * Stand-in for androidx.activity.result.ActivityResultRegistry's state (its fields are private in
 * the served library): request codes to keys, callbacks by key, pending and parsed results, launched
 * keys; deliverResult = dispatchResult.
 */
class ResultRegistry {
    val keysByRequestCode = HashMap<Int, String>()
    val callbacksByKey = HashMap<String, CallbackEntry?>()
    val pendingResults = Bundle()
    val parsedResults = HashMap<String, Any?>()
    val launchedKeys = ArrayList<String>()

    fun deliverResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = keysByRequestCode[requestCode] ?: return false
        val callback = callbacksByKey[key]?.callback
        if (callback != null && launchedKeys.remove(key)) {
            callback.onResult(ActivityResult(resultCode, data))
        } else {
            parsedResults.remove(key)
            pendingResults.putParcelable(key, ActivityResult(resultCode, data))
        }
        return true
    }

    /** ActivityResultCallback as the registry calls it (onResult = onActivityResult). */
    fun interface ResultCallback {
        fun onResult(result: Any?)
    }

    class CallbackEntry(val callback: ResultCallback?)
}
