package app.tasks

/** Stand-in for ComponentActivity's back fallback lambda (kind 1): Activity.onBackPressed's default, finishing. */
class ActivityTask(private val activity: ActivityHost, private val kind: Int) : Runnable {
    override fun run() {
        activity.finishAfterTransition()
    }
}
