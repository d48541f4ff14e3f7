package app.tasks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** Lifecycle.addObserver under the shrunk name a that ActivityViewModelLambda calls. */
fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)
