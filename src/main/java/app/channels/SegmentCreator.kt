/*
 * Wraps a segment factory as a two-argument function object, so one shared instance can be passed
 * wherever an (id, previous) -> segment function is expected. Its invoke casts both arguments and
 * builds a new ChannelSegment from the id, the previous segment and that segment's channel.
 */
package app.channels

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

class SegmentCreator(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?, Any?) -> Any? {
    companion object {
        @JvmField
        val CREATE_SEGMENT: SegmentCreator = SegmentCreator(
            2,
            BufferedChannelKt::class.java,
            "createSegment",
            "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
            1
        )
    }

    override fun invoke(id: Any?, prev: Any?): Any? {
        // Any Number is accepted, so an Int id of 3 becomes 3L.
        val segmentId = (id as Number).toLong()
        val previous = prev as ChannelSegment
        val segment = BufferedChannelKt.NULL_SEGMENT
        val channel = previous.channel
        // Throws at once if the previous segment has no channel.
        Intrinsics.checkNotNull(channel)
        // The new segment shares the previous segment's channel.
        return ChannelSegment(segmentId, previous, channel, 0)
    }
}
