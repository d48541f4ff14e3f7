package app.remote

/** Stand-in for an unidentified remote-session task: runs the client's work of the given kind. */
class SessionTask(private val kind: Int, private val client: SessionClient) : Runnable {
    override fun run() = client.handle(kind)
}
