package app.tasks

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.e0_2

/**
 * Stand-in for androidx.activity.ComponentActivity as its decompiled lazies see it: the default
 * factory and store, the fully-drawn executor and the lifecycle registry (a = addObserver).
 */
abstract class ActivityHost : ComponentActivity() {
    val fullyDrawnExecutor = FullyDrawnExecutor()

    val lifecycleRegistry: Lifecycle get() = lifecycle

    abstract fun provideViewModelFactory(): e0_2

    fun provideViewModelStore(): ViewModelStore = viewModelStore
}
