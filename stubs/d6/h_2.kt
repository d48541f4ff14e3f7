package d6

/** CoroutineContext.Element under its shrunk name h_2. */
typealias h_2 = kotlin.coroutines.CoroutineContext.Element
