package androidx.lifecycle

/** ViewModelStore under the shrunk name i0_2. */
typealias i0_2 = ViewModelStore
