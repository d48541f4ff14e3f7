package app.di.lookup

import dagger.hilt.EntryPoints

object EntryPointResolver {
    /** The entry point of a component or of a component holder such as a Hilt fragment (EntryPoints.get). */
    @JvmStatic
    fun <T> get(entryPoint: Class<T>, component: Any): T = EntryPoints.get(component, entryPoint)
}
