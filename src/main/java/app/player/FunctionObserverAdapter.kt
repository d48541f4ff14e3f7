/*
 * Wraps a one-argument function as a LiveData Observer that passes each value to the function.
 * Equality and hash code follow the wrapped function, so two adapters around the same function
 * count as the same observer.
 */
package app.player

import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(private val alpha:Int, private val beta: Function1<Nothing, Any?>) :
    androidx.lifecycle.Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return beta
    }

    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (beta as (Any?) -> Any?)(value)
    }

    override fun equals(other: Any?): Boolean {
        if ((other is androidx.lifecycle.Observer<*>) && (other is FunctionAdapter)) {
            return beta == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return beta.hashCode()
    }

}
