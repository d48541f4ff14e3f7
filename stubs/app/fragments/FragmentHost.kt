package app.fragments

/** Stand-in for androidx.fragment internals holding callbacks still to run. */
class FragmentHost {
    val pendingCallbacks = ArrayList<Any?>()
}
