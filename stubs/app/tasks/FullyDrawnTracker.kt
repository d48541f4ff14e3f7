package app.tasks

import java.util.concurrent.Executor

/** Stand-in for androidx.activity.FullyDrawnReporter (activity 1.7): the executor and the report callback. */
class FullyDrawnTracker(val executor: Executor, val reportFullyDrawn: () -> Any?)
