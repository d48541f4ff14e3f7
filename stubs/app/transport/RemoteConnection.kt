package app.transport

import java.util.concurrent.Executor

/** Stand-in for an unidentified remote connection that runs queued tasks on its executor. */
class RemoteConnection(private val executor: Executor) {
    fun enqueue(task: Runnable) = executor.execute(task)
}
