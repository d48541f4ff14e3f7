/*
 * Builds or returns an activity-bound object picked by `kind` each time it is invoked. Kind 0
 * makes a SavedStateViewModelFactory from the activity's application, the activity itself and its
 * intent extras. Kind 1 reports the activity fully drawn, and kind 2 wraps that in a
 * FullyDrawnTracker. Kind 3 creates a CallbackHost. Kinds 4 to 20 hand back the activity's view
 * model factory or store.
 */
package app.tasks

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

class ActivityViewModelLambda(private val owner: ActivityHost, private val kind: Int) : () -> Any? {
    fun defaultFactory(): ViewModelProvider.Factory {
        val activity = owner
        return when (kind) {
            4, 6, 8, 10, 12, 14, 16, 18 -> activity.provideViewModelFactory()
            else -> activity.provideViewModelFactory()
        }
    }

    fun viewModelStore(): ViewModelStore {
        val activity = owner
        return when (kind) {
            5, 7, 9, 11, 13, 15, 17, 19 -> activity.provideViewModelStore()
            else -> activity.provideViewModelStore()
        }
    }

    override fun invoke(): Any {
        val activity = owner
        return when (kind) {
            0 -> SavedStateViewModelFactory(activity.application, activity, activity.intent?.extras)
            1 -> run { activity.reportFullyDrawn(); Unit }
            // The tracker gets a fresh kind-1 instance as its callback, so firing that callback
            // calls reportFullyDrawn on the same activity.
            2 -> FullyDrawnTracker(activity.fullyDrawnExecutor, ActivityViewModelLambda(activity, 1))
            3 -> {
                val dispatcher = CallbackHost(ActivityTask(activity, 1))
                // On API levels below 33, the dispatcher is returned without any lifecycle
                // observer.
                if (Build.VERSION.SDK_INT >= 33) {
                    // Off the main thread, hooking up the dispatcher is posted to the main looper
                    // as a MainThreadTask instead of being done here. On the main thread, the
                    // observer is added to the lifecycle registry directly.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        Handler(Looper.getMainLooper()).post(MainThreadTask(activity, 0, dispatcher))
                    } else {
                        val observer = DispatcherLifecycleObserver(activity, dispatcher)
                        activity.lifecycleRegistry.addObserver(observer)
                    }
                }
                dispatcher
            }
            // Kind 20 also returns the factory. Every kind not listed anywhere falls through to
            // the view model store.
            4, 6, 8, 10, 12, 14, 16, 18, 20 -> defaultFactory()
            5, 7, 9, 11, 13, 15, 17, 19 -> viewModelStore()
            else -> viewModelStore()
        }
    }
}
