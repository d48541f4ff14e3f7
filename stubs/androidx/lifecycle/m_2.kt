package androidx.lifecycle

/** Lifecycle.Event under the shrunk name m_2. */
typealias m_2 = Lifecycle.Event
