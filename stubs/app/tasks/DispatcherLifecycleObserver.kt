package app.tasks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Stand-in for ComponentActivity's back-dispatcher observer: on ON_CREATE the dispatcher refreshes its state. */
class DispatcherLifecycleObserver(private val activity: ActivityHost, private val dispatcher: CallbackHost) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) dispatcher.updateEnabledCallbacks()
    }
}
