package app.channels

/**
 * Stand-in for kotlinx.coroutines' internal ChannelSegment: a segment of a buffered channel,
 * linked to the previous one.
 */
class ChannelSegment(@JvmField val id: Long, @JvmField val prev: ChannelSegment?, @JvmField val channel: Any?, @JvmField val pointers: Int)
