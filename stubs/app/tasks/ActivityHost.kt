package app.tasks

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelProvider

/**
 * Stand-in for androidx.activity.ComponentActivity as its decompiled lazies see it: the default
 * factory and store, the fully-drawn executor and the lifecycle registry (a = addObserver).
 */
abstract class ActivityHost : ComponentActivity() {
    val fullyDrawnExecutor = FullyDrawnExecutor()

    val lifecycleRegistry: Lifecycle get() = lifecycle

    abstract fun provideViewModelFactory(): ViewModelProvider.Factory

    fun provideViewModelStore(): ViewModelStore = viewModelStore
}
