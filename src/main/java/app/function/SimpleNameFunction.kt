package app.function

import kotlin.jvm.internal.m_2

/**
 * The name tracks the receiver's runtime class, so subclasses report their own.
 */
class SimpleNameFunction
constructor(receiver: Any?, ownerClazz: Class<*>, name: String, sig: String) :
    m_2(receiver, ownerClazz, name, sig) {
    // Simple class name of the bound receiver
    override fun b(): Any? = receiver.javaClass.simpleName
}
