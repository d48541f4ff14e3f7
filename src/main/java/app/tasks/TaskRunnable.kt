/*
 * Runs one deferred action on a target object, chosen by `kind`. Most actions are posted to a
 * handler or executor and cast the target to the type that kind expects. They include recreating
 * an activity, showing the soft keyboard, draining lifecycle and counter state, releasing video
 * surfaces, and refreshing several player and layout widgets. Several actions are guarded by flags
 * or counters, so a repeated run does not repeat the effect.
 */
package app.tasks

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.HandlerThread
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.Lifecycle.Event
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerView
import app.analytics.EventNotifier
import app.analytics.PlayerEventCollector
import app.codec.FlushCoordinator
import app.compat.RecreateCallbacks
import app.compat.Recreator
import app.controls.ControlsAdapter
import app.controls.ControlsLayout
import kotlinx.coroutines.Dispatchers
import app.fetch.FetchSubtitlesTask
import app.fragments.FragmentHost
import app.fragments.HostedFragment
import app.fragments.TransitionViews
import app.loader.LoadCounter
import app.media.PendingRelease
import app.media.PendingResult
import kotlinx.coroutines.launch
import app.playback.PlaybackMonitor
import app.playback.PlaybackState
import app.remote.SessionClient
import app.remote.SessionTask
import app.render.FrameUpdater
import app.support.HandlerTask
import app.transport.RemoteConnection
import app.ui.SearchFragment
import app.video.TextureSurfaceHost
import app.widget.OverlayView
import com.android.app.activities.PlayerActivity
import com.google.android.material.carousel.CarouselLayoutManager
import kotlin.jvm.internal.Ref.ObjectRef

class TaskRunnable(private val kind: Int, private val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val executor = target as FullyDrawnExecutor
                // The pending runnable runs once and is cleared only after it returns. A second
                // run finds null and does nothing.
                val runnable = executor.pendingRunnable
                if (runnable != null) {
                    runnable.run()
                    executor.pendingRunnable = null
                }
            }
            1 -> DispatcherOwner.onFallback(target as DispatcherOwner)
            3 -> {
                val activity = target as Activity
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    // API 28 and above recreate directly. Older levels first try a relaunch
                    // through the activity thread via Recreator.
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        val isOreo = sdk == 26 || sdk == 27
                        val relaunchMethod = Recreator.relaunchMethod
                        // relaunch through the activity thread; every failure falls back to a plain recreate
                        val relaunched = run relaunch@{
                            // On API 26 and 27 this path needs a relaunch method, and on every
                            // level it needs one of the performStop handles. Otherwise it returns
                            // false straight away.
                            if ((!isOreo || relaunchMethod != null) && (Recreator.performStopMethod != null || Recreator.performStopFallback != null)) {
                                val token: Any
                                val activityThread: Any
                                val application: Application
                                val callbacks: RecreateCallbacks
                                try {
                                    // A null token or activity thread, or any error while
                                    // registering the lifecycle callbacks, abandons this path
                                    // before anything is posted.
                                    token = Recreator.tokenField.get(activity) ?: return@relaunch false
                                    activityThread = Recreator.mainThreadField.get(activity) ?: return@relaunch false
                                    application = activity.application
                                    callbacks = RecreateCallbacks(activity)
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                } catch (e: Throwable) {
                                    return@relaunch false
                                }
                                val handler = Recreator.mainHandler
                                try {
                                    // The kind-2 HandlerTask is queued on the main handler before
                                    // the recreate. The kind-3 task is posted in the finally
                                    // block, so it is queued even if the recreate throws.
                                    handler.post(HandlerTask(callbacks, token, 2))
                                    try {
                                        if (sdk != 26 && sdk != 27) {
                                            activity.recreate()
                                        } else {
                                            // On API 26 and 27 the relaunch method is invoked with
                                            // the activity token and fixed remaining arguments.
                                            // Other levels below 28 use recreate here.
                                            relaunchMethod!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                                        }
                                    } finally {
                                        handler.post(HandlerTask(application, callbacks, 3))
                                    }
                                    // True is returned only when nothing threw. Any throwable
                                    // yields false, which leads to the plain recreate below.
                                    return@relaunch true
                                } catch (e: Throwable) {
                                }
                            }
                            false
                        }
                        if (!relaunched) {
                            activity.recreate()
                        }
                    }
                }
            }
            4 -> {
                val view = target as View
                (view.context.getSystemService("input_method") as InputMethodManager).showSoftInput(view, 0)
            }
            5 -> {
                val ref = target as ObjectRef<*>
                // The lambda is read when the task runs, so setting the element to null beforehand
                // turns this into a no-op.
                val lambda = ref.element as (() -> Any?)?
                if (lambda != null) {
                    lambda.invoke()
                }
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val list = target as ArrayList<View>
                TransitionViews.setVisibility(4, list)
            }
            7 -> {
                val fragment = target as HostedFragment
                val childManager = fragment.childManager
                val bundle = fragment.savedBundle
                // The saved bundle is restored into the child manager and then cleared.
                childManager.savedState.restore(bundle)
                fragment.savedBundle = null
            }
            8 -> {
                val iterator = (target as FragmentHost).pendingCallbacks.iterator()
                if (iterator.hasNext()) {
                    // no element can have the expected type
                    if (iterator.next() != null) {
                        throw ClassCastException()
                    }
                    throw NullPointerException()
                }
            }
            9 -> {
                val owner = target as ProcessLifecycleOwner
                // ON_PAUSE is sent only when no activity is resumed. ON_STOP also needs pauseSent,
                // so it never comes before a pause. For example, with both counters at 0, both
                // events are sent in that order; with startedCounter at 1, only ON_PAUSE is sent.
                if (owner.resumedCounter == 0) {
                    owner.pauseSent = true
                    owner.registry.handleLifecycleEvent(Event.ON_PAUSE)
                }
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    owner.registry.handleLifecycleEvent(Event.ON_STOP)
                    owner.stopSent = true
                }
            }
            10 -> {
                // no instance can have the expected type
                if (target != null) {
                    throw ClassCastException()
                }
                throw NullPointerException()
            }
            11 -> {
                val collector = target as PlayerEventCollector
                val eventTime = collector.currentEventTime()
                // The event is sent before the listener set is released, so its listeners still
                // receive it.
                collector.sendEvent(eventTime, 1028, EventNotifier(eventTime, 1))
                collector.listenerSet.release()
            }
            12 -> {
                val monitor = target as PlaybackMonitor
                // Below the 300000 threshold nothing changes. At or above it, the state is flagged
                // for refresh and the count restarts at 0.
                if (monitor.elapsedMs >= 300000L) {
                    (monitor.stateHolder.state as PlaybackState).needsRefresh = true
                    monitor.elapsedMs = 0L
                }
            }
            13 -> {
                val entry = target as PendingRelease
                // The released flag makes this run once. The listener is told about the item
                // before the entry leaves the tracker's pending set.
                if (!entry.released) {
                    val listener = entry.listener
                    if (listener != null) {
                        listener.onReleased(entry.item)
                    }
                    entry.tracker.pendingReleases.remove(entry)
                    entry.released = true
                }
            }
            14 -> (target as PendingResult).finish(null)
            15 -> {
                val coordinator = target as FlushCoordinator
                synchronized(coordinator.lock) {
                    if (!coordinator.shutDown) {
                        // The decrement happens under the lock and is skipped after shutdown. For
                        // example, 1 becomes 0 and triggers flushNow, while 0 becomes -1 and
                        // records an IllegalStateException as pendingError. The nested
                        // synchronized is on the same lock, which the thread already holds.
                        val remaining = --coordinator.pendingFlushes
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                val error = IllegalStateException()
                                synchronized(coordinator.lock) {
                                    coordinator.pendingError = error
                                }
                            } else {
                                coordinator.flushNow()
                            }
                        }
                    }
                }
            }
            16 -> (target as HandlerThread).quit()
            17 -> (target as FrameUpdater).update()
            18 -> {
                val counter = target as LoadCounter
                // For example, 1 becomes 0 and calls onIdle, while 0 becomes -1 and throws with
                // the message "-1".
                val remaining = counter.activeCount - 1
                counter.activeCount = remaining
                if (remaining <= 0) {
                    if (remaining < 0) {
                        throw IllegalStateException(counter.activeCount.toString())
                    }
                    counter.idleCallback.onIdle()
                }
            }
            19 -> {
                val host = target as TextureSurfaceHost
                val surface = host.surface
                if (surface != null) {
                    // Every listener's video output is detached from the surface before the
                    // texture and surface are released.
                    for (listener in host.surfaceListeners) {
                        listener.videoOutput.attachSurface(null)
                    }
                }
                val texture = host.surfaceTexture
                if (texture != null) {
                    texture.release()
                }
                if (surface != null) {
                    surface.release()
                }
                // Both fields are nulled, so a later run finds nothing to release.
                host.surfaceTexture = null
                host.surface = null
            }
            20 -> (target as DefaultTimeBar).stopScrubbing(false)
            21 -> (target as OverlayView).redraw()
            22 -> (target as PlayerView).invalidate()
            23 -> (target as ControlsLayout).refreshLayout()
            24 -> (target as ControlsAdapter).selectedIndex = -1
            25 -> {
                val activity = target as PlayerActivity
                // The web view is torn down first in both branches.
                activity.destroyWebView()
                if (activity.castPending) {
                    val viewModel = activity.viewModel
                    // When castPending is true, selectedQuality and lastTitle must both be set, or
                    // the non-null assertion throws before anything is launched.
                    val subtitlesUrl = activity.selectedQuality!!
                    val map = activity.extraHeaders
                    val subtitlesJs = activity.lastTitle!!
                    // The fetch runs on Dispatchers.IO inside the view model's scope, so it is
                    // tied to that scope.
                    viewModel.viewModelScope.launch(Dispatchers.IO, block = FetchSubtitlesTask(viewModel, subtitlesUrl, map, subtitlesJs, null))
                } else {
                    PlayerActivity.setupPlayer(activity)
                }
            }
            26 -> {
                val fragment = target as SearchFragment
                val context = fragment.parentActivity
                val systemService = context.getSystemService("input_method")
                val manager = systemService as InputMethodManager
                val text = fragment.searchInput
                // The search input gets the keyboard with flag value 1, unlike the kind-4 case,
                // which passes 0.
                manager.showSoftInput(text, 1)
            }
            27 -> {
                val client = target as SessionClient
                // A new kind-2 SessionTask for this client is queued on its connection.
                val task = SessionTask(2, client)
                (client.connection as RemoteConnection).enqueue(task)
            }
            else -> (target as CarouselLayoutManager).refreshKeylineState()
        }
    }
}
