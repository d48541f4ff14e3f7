package app.function

import kotlin.coroutines.CoroutineContext

/** Stand-in for kotlinx.coroutines' internal ThreadState: the context whose thread-context elements are being restored. */
class FoldState(@JvmField val context: CoroutineContext)
