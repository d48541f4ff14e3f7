package app.remote

/** Stand-in for an unidentified remote-session client: its connection and what it does per task kind. */
class SessionClient(@JvmField val connection: Any?, private val onTask: (Int) -> Unit) {
    fun handle(kind: Int) = onTask(kind)
}
