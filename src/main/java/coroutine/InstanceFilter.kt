package coroutine

import coroutine.S_2
import coroutine.w_2

class InstanceFilter(val kind: Int) : Function1<Any?, Any?> {
    companion object {
        @JvmField
        val ZERO = InstanceFilter(0)

        @JvmField
        val ONE = InstanceFilter(1)
    }

    /**
     * Returns the argument if it is w_2 (kind 0) or S_2, else null.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> (arg as d6.h_2?) as? w_2
        else -> (arg as d6.h_2?) as? S_2
    }
}
