package app.function

import kotlin.jvm.internal.PropertyReference0Impl

/**
 * The name tracks the receiver's runtime class, so subclasses report their own.
 */
class SimpleNameFunction
constructor(receiver: Any?, ownerClazz: Class<*>, name: String, sig: String) :
    PropertyReference0Impl(receiver, ownerClazz, name, sig, 0) {
    // Simple class name of the bound receiver
    override fun get(): Any? = receiver.javaClass.simpleName
}
