/*
 * Gives a LoaderManager its debug text: a short identity string, plus a dump of every loader kept
 * in a view model scoped to the given ViewModelStore. The view model is looked up once at
 * construction, so the loaders live as long as that store and not as long as this manager
 * instance. dump reads the loaders collection by index on each call. Subclasses must supply the
 * loader operations themselves, because this class only reports state.
 */
package app.loader

import androidx.core.util.DebugUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.loader.app.LoaderManager
import java.io.FileDescriptor
import java.io.PrintWriter

abstract class LoaderManagerImpl(
    val owner: LifecycleOwner,
    store: ViewModelStore,
) : LoaderManager() {

    /**
     * Fetched through the store with LoaderViewModel.FACTORY, so a second manager built on the
     * same store gets the same view model and sees the same loaders.
     */
    val viewModel = ViewModelProvider(
        store,
        LoaderViewModel.FACTORY
    )[LoaderViewModel::class]


    override fun toString(): String {
        val builder = StringBuilder(128)
        builder.append("LoaderManager{")
        builder.append(Integer.toHexString(System.identityHashCode(this)))
        builder.append(" in ")
        DebugUtils.buildShortClassTag(owner, builder)
        // buildShortClassTag writes the owner's simple class name, an opening brace and its
        // identity hash, but no closing brace. The two braces therefore close the owner tag and
        // then the outer one, as in LoaderManager{1a2b in MainActivity{3c4d}}.
        return builder.append("}}").toString()
    }

    override fun dump(
        prefix: String, fd: FileDescriptor?,
        writer: PrintWriter, args: Array<String>?,
    ) {
        val viewModel = viewModel
        // When there are no loaders, nothing at all is written, not even the heading.
        if (viewModel.loaders.size() > 0) {
            writer.print(prefix)
            writer.println("Loaders:")
            // Loader lines sit under prefix plus four spaces, and each loader's own fields go two
            // spaces deeper. With an empty prefix that is four and six spaces.
            val prefix2 = "$prefix    "

            for (index in 0 until viewModel.loaders.size()) {
                val loaderInfo = viewModel.loaders.valueAt(index)

                writer.print(prefix)
                writer.print("  #")
                writer.print(viewModel.loaders.keyAt(index))
                writer.print(": ")
                writer.println(loaderInfo.toString())
                writer.print(prefix2)
                writer.print("mId=")
                writer.print(loaderInfo.id)
                writer.print(" mArgs=")
                writer.println(loaderInfo.bundle)

                writer.print(prefix2)
                writer.print("mLoader=")
                writer.println(loaderInfo.loader)
                val l = loaderInfo.loader
                val prefix3 = "$prefix2  "
                writer.print(prefix3)
                writer.print("mId=")
                writer.print(l.mId)
                writer.print(" mListener=")
                writer.println(l.mListener)

                // These flag lines appear only when one of their flags is set, so an idle loader
                // shows just its id and listener.
                if (l.mStarted || l.mContentChanged) {
                    writer.print(prefix3)
                    writer.print("mStarted=")
                    writer.print(l.mStarted)
                    writer.print(" mContentChanged=")
                    writer.print(l.mContentChanged)
                    writer.print(" mProcessingChange=")
                    writer.println(false)
                }
                if (l.mAbandoned || l.mReset) {
                    writer.print(prefix3)
                    writer.print("mAbandoned=")
                    writer.print(l.mAbandoned)
                    writer.print(" mReset=")
                    writer.println(l.mReset)
                }
                if (l.mTask != null) {
                    writer.print(prefix3)
                    writer.print("mTask=")
                    writer.print(l.mTask)
                    writer.print(" waiting=")
                    writer.println(false)
                }
                if (l.mCancellingTask != null) {
                    writer.print(prefix3)
                    writer.print("mCancellingTask=")
                    writer.print(l.mCancellingTask)
                    writer.print(" waiting=")
                    writer.println(false)
                }

                // callbacks is read again with !! below because the null check on a property does
                // not smart-cast it.
                if (loaderInfo.callbacks != null) {
                    writer.print(prefix2)
                    writer.print("mCallbacks=")
                    writer.println(loaderInfo.callbacks)
                    val callbacks = loaderInfo.callbacks!!
                    val prefix4 = "$prefix2  "
                    writer.print(prefix4)
                    writer.print("mDeliveredData=")
                    writer.println(callbacks.deliveredData)
                }

                writer.print(prefix2)
                writer.print("mData=")
                val data = loaderInfo.data
                val dataBuilder = StringBuilder(64)
                // This uses the same tag format as toString, so the appended brace closes the
                // data's class tag.
                DebugUtils.buildShortClassTag(data, dataBuilder)
                writer.println(dataBuilder.append("}").toString())

                writer.print(prefix2)
                writer.print("mStarted=")
                // started is held as a number and is printed as true once it is above zero.
                writer.println(loaderInfo.started > 0)
            }
        }
    }

}
