package app.notify

/** Stand-in for an unidentified handler-message receiver: dispatch(what, payload). */
fun interface MessageDispatcher {
    fun dispatch(what: Int, payload: Any?)
}
