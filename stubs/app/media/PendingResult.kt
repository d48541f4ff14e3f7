package app.media

import java.util.concurrent.CountDownLatch

/** Stand-in for an unidentified library future: finish sets its value and wakes the waiters. */
class PendingResult {
    private val done = CountDownLatch(1)
    @Volatile var value: Any? = null
        private set

    fun finish(result: Any?) {
        value = result
        done.countDown()
    }

    fun await(): Any? {
        done.await()
        return value
    }
}
