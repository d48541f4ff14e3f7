/*
 * Stores the user as Gson JSON under AUTH_USER and logs any failure.
 */
package app.prefs

import com.android.app.models.User
import kotlin.coroutines.Continuation
import com.google.gson.Gson
import app.util.StringJoins
import kotlinx.coroutines.CoroutineScope

class SetUserAction(
    val owner: PrefsViewModel,
    val user: User?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is accepted and discarded, so this constructor behaves like the
     * primary one.
     */
    constructor(owner: PrefsViewModel, user: User?, continuation: Continuation<*>?) : this(owner, user)

    override suspend fun invoke(scope: CoroutineScope){
        try {
            // Gson turns a null user into the text null, which is stored as is.
            owner.getDataStore().writeString("AUTH_USER", Gson().toJson(user))
        }catch (e: Exception){
            StringJoins.logError(e, StringBuilder("setUser ## "))
        }
    }
}
