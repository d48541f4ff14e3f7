package app.loader

import android.os.Bundle
import androidx.collection.SparseArrayCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Stand-in for androidx.loader's package-private LoaderManagerImpl.LoaderViewModel, LoaderInfo and
 * LoaderObserver, with the Loader fields (package-private in the served library) that dump prints.
 */
class LoaderViewModel : ViewModel() {
    /**
     * Nothing here destroys or clears these loaders in onCleared, unlike androidx's
     * LoaderViewModel, which destroys each one there.
     */
    val loaders = SparseArrayCompat<LoaderInfo>()

    class LoaderInfo(val id: Int, val bundle: Bundle?, val loader: LoaderState) {
        var callbacks: LoaderObserver? = null
        var data: Any? = null
        var started = 0
    }

    class LoaderObserver {
        var deliveredData = false
    }

    /** Loader's and AsyncTaskLoader's internal fields. */
    class LoaderState(@JvmField var mId: Int) {
        @JvmField var mListener: Any? = null
        @JvmField var mStarted = false
        @JvmField var mContentChanged = false
        @JvmField var mAbandoned = false
        @JvmField var mReset = true
        @JvmField var mTask: Any? = null
        @JvmField var mCancellingTask: Any? = null
    }

    companion object {
        @JvmField
        val FACTORY: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = LoaderViewModel() as T
        }
    }
}
