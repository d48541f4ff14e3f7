package app.results

/** Stand-in for ActivityResultContract.SynchronousResult: a result known without launching. */
class ResultHolder(@JvmField val value: Any?)
