package mainthread

import android.os.Handler
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * Stand-in for kotlinx-coroutines-android's internal HandlerContext: a main
 * dispatcher posting to the given handler (served asCoroutineDispatcher).
 */
class HandlerContext(handler: Handler) : MainCoroutineDispatcher() {
    private val dispatcher = handler.asCoroutineDispatcher()

    override val immediate: MainCoroutineDispatcher get() = dispatcher.immediate

    override fun isDispatchNeeded(context: CoroutineContext) = dispatcher.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)
}
