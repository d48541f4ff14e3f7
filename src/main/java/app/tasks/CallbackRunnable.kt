/*
 * Performs one delivery step, chosen by `kind`, using an untyped target, payload and int code. It
 * covers handing an activity result to its callback or storing it, turning an intent-sender
 * failure into a result, sending an event to each live listener entry, forwarding a media event
 * with a period id, and passing a message to a dispatcher. The two constructors take the same
 * values and differ only in whether code or payload comes second.
 */
package app.tasks

import android.content.Intent
import android.content.IntentSender
import android.util.Pair
import app.analytics.PlayerEventCollector
import app.events.ListenerEntry
import app.events.ListenerEvent
import app.media.EventContext
import app.media.EventReceiver
import app.notify.DispatchProxy
import app.notify.MessageDispatcher
import app.player.PlayerCore
import app.results.ResultHolder
import app.source.PeriodId
import app.player.PlayerCoreHolder
import java.util.concurrent.CopyOnWriteArraySet

class CallbackRunnable : Runnable {
    private val target: Any?; private val payload: Any?; private val code: Int; private val kind: Int

    constructor(target: Any?, payload: Any?, code: Int, kind: Int) {
        this.kind = kind; this.target = target; this.payload = payload; this.code = code
    }

    constructor(target: Any?, code: Int, payload: Any?, kind: Int) {
        this.kind = kind; this.target = target; this.payload = payload; this.code = code
    }

    override fun run() {
        when (kind) {
            0 -> {
                val registry = target as ResultRegistry
                val holder = payload as ResultHolder
                val value = holder.value
                // `code` is a request code here. A code with no registered key is dropped without
                // effect.
                val key = registry.keysByRequestCode[code]
                if (key != null) {
                    val entry = registry.callbacksByKey[key]
                    // With no callback registered for the key, any pending entry is removed and
                    // the value is kept in parsedResults so it can be read later.
                    if (entry?.callback == null) {
                        registry.pendingResults.remove(key)
                        registry.parsedResults.put(key, value)
                    } else {
                        val callback = entry!!.callback!!
                        // The callback fires only if the key was still in launchedKeys. Removing
                        // it means a launch is answered at most once.
                        if (registry.launchedKeys.remove(key)) {
                            callback.onResult(value)
                        }
                    }
                }
            }
            1 -> {
                val registry = target as ResultRegistry
                val e = payload as IntentSender.SendIntentException
                // A failed intent-sender launch is reported under the same request code with
                // result code 0 and an Intent that carries the exception as an extra.
                registry.deliverResult(code, 0, Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e))
            }
            2 -> {
                val entries = target as CopyOnWriteArraySet<ListenerEntry>
                val event = payload as ListenerEvent
                // Iterating a CopyOnWriteArraySet walks a snapshot, so entries added or removed
                // while an event is being invoked do not disturb this loop.
                val it = entries.iterator()
                while (it.hasNext()) {
                    val entry = it.next()
                    if (!entry.released) {
                        // A code of -1 means no flag is recorded. pendingFinish is still set
                        // before the subscriber is invoked.
                        if (code != -1) {
                            entry.flags.add(code)
                        }
                        entry.pendingFinish = true
                        event.invoke(entry.subscriber)
                    }
                }
            }
            3 -> {
                val wrapper = target as PlayerCoreHolder
                val pair = payload as Pair<*, *>
                // The pair's first element (an Int) and its second (a PeriodId) are passed on
                // together with `code`.
                val listener = (wrapper.core as PlayerCore).eventListener
                val intValue = pair.first as Int
                val second = pair.second as PeriodId
                (listener as PlayerEventCollector).notifyMediaEvent(intValue, second, code)
            }
            4 -> {
                val context = target as EventContext
                val receiver = payload as EventReceiver
                receiver.onEvent(context.index, context.key, code)
            }
            5 -> {
                (target as DispatchProxy).dispatcher.dispatch(code, payload)
            }
            else -> {
                (target as MessageDispatcher).dispatch(code, payload)
            }
        }
    }
}
