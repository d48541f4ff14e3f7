package d6

/** CoroutineContext under its shrunk name j_2 (its B is plus: see coroutine/ContextPlus.kt). */
typealias j_2 = kotlin.coroutines.CoroutineContext
