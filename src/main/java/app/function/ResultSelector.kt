/*
 * Defines a two-argument function whose integer type chooses the result; the companion holds one
 * shared instance per branch.
 */
package app.function

import kotlin.jvm.internal.Lambda

// Two-argument fold step; [type] selects which result is returned
class ResultSelector(@JvmField val type: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 is ignored in every branch; types other than 0 and 1 take the cast.
        return when (type) {
            0 -> p1

            1 -> null

            else -> p1 as FoldState
        }
    }

    companion object {
        @JvmField
        val FIRST: ResultSelector = ResultSelector(0)

        @JvmField
        val NULL_RESULT: ResultSelector = ResultSelector(1)

        @JvmField
        val CAST_RESULT: ResultSelector = ResultSelector(2)
    }
}
