package D6

import java.util.concurrent.Executor

/** Stand-in for kotlinx-coroutines-play-services' DirectExecutor (shrunk name a_2): G runs a task on the calling thread. */
object a_2 {
    @JvmField
    val G: Executor = Executor { it.run() }
}
