package coroutine

import kotlinx.coroutines.Job

/**
 * Stand-in for kotlinx.coroutines' internal JobNode (shrunk name b0_2): a completion handler bound
 * to its job. invoke runs the handler body l; k is the job.
 */
abstract class b0_2 : (Throwable?) -> Unit {
    lateinit var job: Job

    abstract fun l(cause: Throwable?)

    override fun invoke(cause: Throwable?) = l(cause)

    fun k(): Job = job
}
