package coroutine

import coroutine.b0_2
import coroutine.h_2

/**
 * A claimed reusable continuation stores the token (marker, then CAS) and returns early; an
 * already stored Throwable wins, and any other state is cleared before cancelling.
 */
class CancelHandler(@JvmField val continuation: h_2<*>) : b0_2() {
    override fun invoke(t: Throwable?) {
        l(t)
    }

    override fun l(cause: Throwable?) {
        val token = continuation.u(k())
        if (continuation.A()) {
            val dispatched = continuation.J as A6.h_2<*>
            // A claimed reusable continuation keeps the cause for later instead of being cancelled now
            while (true) {
                val updater = A6.h_2.N
                val state = updater.get(dispatched)
                if (state == A6.a_2.d) {
                    if (updater.compareAndSet(dispatched, A6.a_2.d, token)) return
                    continue
                }
                if (state is Throwable) return
                if (updater.compareAndSet(dispatched, state, null)) break
            }
        }
        continuation.i(token)
        // s() runs only for a non-reusable continuation.
        if (!continuation.A()) continuation.s()
    }
}
