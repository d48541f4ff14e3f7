package androidx.lifecycle

/** ViewModelProvider.Factory under its shrunk name e0_2. */
typealias e0_2 = ViewModelProvider.Factory
