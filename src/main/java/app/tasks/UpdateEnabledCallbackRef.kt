/*
 * Calls updateEnabledCallbacks on the held CallbackHost on every invocation, for any variant
 * value.
 */
package app.tasks

class UpdateEnabledCallbackRef(private val variant: Int, private val callbackHost: CallbackHost) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> when (variant) { 0 -> callbackHost.updateEnabledCallbacks(); else -> callbackHost.updateEnabledCallbacks() }
            else -> when (variant) { 0 -> callbackHost.updateEnabledCallbacks(); else -> callbackHost.updateEnabledCallbacks() }
        }
    }
}
