package app.tasks

/** Stand-in for ComponentActivity's posted registration (kind 0): observes the activity for the back dispatcher. */
class MainThreadTask(private val activity: ActivityHost, private val kind: Int, private val dispatcher: CallbackHost) : Runnable {
    override fun run() {
        activity.lifecycleRegistry.addObserver(DispatcherLifecycleObserver(activity, dispatcher))
    }
}
