package app.analytics

import android.os.SystemClock
import app.events.ListenerEntry
import app.events.ListenerEvent
import app.source.PeriodId
import app.tasks.CallbackRunnable
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Stand-in for media3's DefaultAnalyticsCollector with the members the merged runnables call: event
 * time, sending an event to the listener set, releasing it, and the DRM-acquired media event.
 */
class PlayerEventCollector {
    val listenerSet = ListenerSet()

    fun currentEventTime(): Long = SystemClock.elapsedRealtime()

    fun sendEvent(eventTime: Long, eventFlag: Int, event: ListenerEvent) {
        if (!listenerSet.released) CallbackRunnable(listenerSet.entries, event, eventFlag, 2).run()
    }

    fun notifyMediaEvent(windowIndex: Int, periodId: PeriodId?, state: Int) {
        // 1023 is AnalyticsListener.EVENT_DRM_SESSION_ACQUIRED.
        sendEvent(currentEventTime(), 1023, EventNotifier(currentEventTime(), state))
    }

    /** A listener of the collector's events. */
    fun interface Listener {
        fun onEvent(eventTime: Long, kind: Int)
    }

    /** media3's ListenerSet as the collector uses it. */
    class ListenerSet {
        val entries = CopyOnWriteArraySet<ListenerEntry>()
        var released = false
            private set

        fun add(listener: Listener) {
            entries.add(ListenerEntry(listener))
        }

        fun release() {
            for (entry in entries) entry.released = true
            entries.clear()
            released = true
        }
    }
}
