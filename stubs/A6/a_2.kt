package A6

/** Stand-in for kotlinx.coroutines' internal symbols (shrunk name a_2): d is REUSABLE_CLAIMED. */
object a_2 {
    @JvmField
    val d: Any = object {
        override fun toString() = "<REUSABLE_CLAIMED>"
    }
}
