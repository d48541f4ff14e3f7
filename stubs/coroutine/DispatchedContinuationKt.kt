package coroutine

/** Stand-in for the symbols of kotlinx.coroutines' internal DispatchedContinuation.kt. */
object DispatchedContinuationKt {
    @JvmField
    val REUSABLE_CLAIMED: Any = object {
        override fun toString() = "<REUSABLE_CLAIMED>"
    }
}
