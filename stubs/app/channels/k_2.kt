package app.channels

/**
 * Stand-in for kotlinx.coroutines' internal ChannelSegment (shrunk name k_2): a segment of a
 * buffered channel, linked to the previous one; K is its channel.
 */
class k_2(@JvmField val id: Long, @JvmField val prev: k_2?, channel: Any?, @JvmField val pointers: Int) {
    @JvmField
    val K: Any? = channel
}
