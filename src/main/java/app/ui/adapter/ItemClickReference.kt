package app.ui.adapter

import com.android.app.models.Post
import kotlin.jvm.internal.FunctionReferenceImpl

/** The bound reference sectionViewHolder::handleItemClick, in the form Kotlin compiles it. */
class ItemClickReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(post: Any?) = (receiver as SectionViewHolder).handleItemClick(post as Post)
}
