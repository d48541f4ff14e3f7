// Stand-in: kotlinx.coroutines.CoroutineScope under its shrunk name z_2 (the preference actions' receiver).
package coroutine

typealias z_2 = kotlinx.coroutines.CoroutineScope
