package L1

import kotlinx.coroutines.channels.SendChannel

/** Stand-in for paging's producer scope channel (shrunk name p1_2): e = close(cause). */
class p1_2<T>(private val channel: SendChannel<T>) {
    fun e(cause: Throwable?): Boolean = channel.close(cause)
}
