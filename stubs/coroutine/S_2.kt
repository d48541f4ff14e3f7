package coroutine

/** kotlinx.coroutines.ExecutorCoroutineDispatcher under its shrunk name S_2. */
typealias S_2 = kotlinx.coroutines.ExecutorCoroutineDispatcher
