package app.analytics

import app.events.ListenerEvent

/**
 * Stand-in for media3 DefaultAnalyticsCollector's event lambdas (kind 1 = onPlayerReleased): tells a
 * listener of the event at the given time.
 */
class EventNotifier(private val eventTime: Long, private val kind: Int) : ListenerEvent {
    override fun invoke(listener: Any?) {
        (listener as? PlayerEventCollector.Listener)?.onEvent(eventTime, kind)
    }
}
