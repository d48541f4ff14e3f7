package coroutine

import kotlin.coroutines.CoroutineContext

class BinaryOp(val kind: Int) : Function2<Any?, Any?, Any?> {
    companion object {
        @JvmField
        val ZERO = BinaryOp(0)

        @JvmField
        val ONE = BinaryOp(1)
    }

    /**
     * Kind 0 calls plus on the pair; other kinds cast-check the right argument and return the left
     * Boolean.
     */
    override fun invoke(left: Any?, right: Any?): Any? {
        return when (kind) {
            0 -> (left as CoroutineContext).plus(right as CoroutineContext.Element)
            else -> {
                val flag = left as Boolean
                right as CoroutineContext.Element?
                flag
            }
        }
    }
}
