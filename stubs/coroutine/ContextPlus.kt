package coroutine

import kotlin.coroutines.CoroutineContext

/** CoroutineContext.plus under the shrunk name B that the fold lambda in BinaryOp calls. */
fun CoroutineContext.B(element: CoroutineContext.Element): CoroutineContext = plus(element)
