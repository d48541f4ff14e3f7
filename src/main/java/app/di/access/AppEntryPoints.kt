package app.di.access

import android.content.Context
import dagger.hilt.android.EntryPointAccessors

object AppEntryPoints {
    /** The entry point of the application's component (EntryPointAccessors.fromApplication). */
    @JvmStatic
    fun <T> get(context: Context?, entryPoint: Class<T>): T = EntryPointAccessors.fromApplication(context!!, entryPoint)
}
