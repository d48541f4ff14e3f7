package app.channels

/** Stand-in for kotlinx.coroutines' BufferedChannelKt file facade (shrunk name e_2): a = NULL_SEGMENT. */
object e_2 {
    @JvmField
    val a = k_2(-1, null, null, 0)
}
