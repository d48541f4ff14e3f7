package app.tasks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * Stand-in for ComponentActivity.ReportFullyDrawnExecutorImpl: keeps the last runnable handed to it
 * and runs it on the main thread through TaskRunnable kind 0.
 */
class FullyDrawnExecutor : Executor {
    var pendingRunnable: Runnable? = null

    override fun execute(command: Runnable) {
        pendingRunnable = command
        Handler(Looper.getMainLooper()).post(TaskRunnable(0, this))
    }
}
