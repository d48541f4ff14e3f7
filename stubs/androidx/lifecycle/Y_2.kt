package androidx.lifecycle

/** SavedStateViewModelFactory under the shrunk name Y_2. */
typealias Y_2 = SavedStateViewModelFactory
