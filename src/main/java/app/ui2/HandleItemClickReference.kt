package app.ui2

import com.android.app.models.Server
import kotlin.jvm.internal.FunctionReferenceImpl

/** The bound reference serversSheetFragment::handleItemClick, in the form Kotlin compiles it. */
class HandleItemClickReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(server: Any?) = (receiver as ServersSheetFragment).handleItemClick(server as Server)
}
