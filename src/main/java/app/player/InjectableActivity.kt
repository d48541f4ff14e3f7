/*
 * Base activity that wires Hilt by hand: a lazily created ActivityComponentManager supplies the
 * generated component, and the default ViewModel factory is wrapped with Hilt's activity factory.
 * The injection hook runs from the context-available callback, which ComponentActivity dispatches
 * inside super.onCreate, before the rest of this class's onCreate. When the application is a Hilt
 * component manager, onCreate keeps the saved-state handle holder and onDestroy clears it.
 */
package app.player

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

 abstract class InjectableActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
 var providerViewHolder: SavedStateHandleHolder? = null

 /**
  * Volatile so that a thread skipping the lock sees the reference only once it is fully assigned.
  */
 @Volatile
 var componentManager: ActivityComponentManager? = null

 val componentLock = Any()

 var injected: Boolean = false

 init {
 addOnContextAvailableListener {
 injectMembers()
}
}

    final override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())
    }

    // Called once the context is available; subclasses inject their dependencies here.
    protected open fun injectMembers() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager().savedStateHandleHolder
            providerViewHolder = holder
            // An invalid holder is given this activity's default creation extras.
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val holder = providerViewHolder
        if (holder != null) {
            holder.clear()
        }
    }

    fun componentManager(): ActivityComponentManager {
        // Double-checked locking: the second test inside the lock stops two threads from each
        // creating a manager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }
}
