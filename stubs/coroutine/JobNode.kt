package coroutine

import kotlinx.coroutines.Job

/**
 * Stand-in for kotlinx.coroutines' internal JobNode: a completion handler bound to its job.
 * invoke runs the handler body, handle.
 */
abstract class JobNode : (Throwable?) -> Unit {
    lateinit var job: Job

    abstract fun handle(cause: Throwable?)

    override fun invoke(cause: Throwable?) = handle(cause)

    fun job(): Job = job
}
