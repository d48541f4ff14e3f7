package tasks

import java.util.concurrent.Executor

/** Stand-in for kotlinx-coroutines-play-services' internal DirectExecutor: runs a task on the calling thread. */
object DirectExecutor : Executor {
    override fun execute(command: Runnable) = command.run()
}
