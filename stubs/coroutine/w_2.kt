package coroutine

/** kotlinx.coroutines.CoroutineDispatcher under its shrunk name w_2. */
typealias w_2 = kotlinx.coroutines.CoroutineDispatcher
