package app.channels

/** Stand-in for kotlinx.coroutines' BufferedChannelKt file facade: its NULL_SEGMENT. */
object BufferedChannelKt {
    @JvmField
    val NULL_SEGMENT = ChannelSegment(-1, null, null, 0)
}
