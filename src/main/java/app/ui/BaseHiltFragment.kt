/*
 * Gives fragments a Hilt component, a context wrapper and an injected view-model factory. On
 * attach, the fragment builds its context wrapper once and ties it to the first hosting activity.
 * After that, getContext and onGetLayoutInflater hand out that wrapper instead of the raw host
 * context. getDefaultViewModelProviderFactory builds an InjectedViewModelFactory from parts held
 * by the fragment component's parent. The viewModel property resolves PrefsViewModel from this
 * fragment's own store through that factory.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import app.collect.ArrayImmutableSet
import app.collect.BaseImmutableSet
import app.collect.ReadOnlyIterator
import app.component.FragmentComponentImpl
import app.component.SingletonComponentImpl
import app.player.CastBaseActivity
import app.prefs.PrefsViewModel
import app.viewmodel.InjectedViewModelFactory

import dagger.hilt.EntryPoints
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

import java.util.Objects

open class BaseHiltFragment :
    Fragment(),
    GeneratedComponentManager<Any> {

    /**
     * Created on the first ensureInjected call and kept for the fragment's life; onAttach compares
     * any later host against its innermost context.
     */
    private var componentContext: ContextWrapper? = null
    private var contextFixEnabled = false
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    @JvmField
    var hostCallbacks: CastBaseActivity? = null
    private val componentLock = Any()
    /**
     * Limits the component fetch in onAttach to one time per instance, whichever onAttach overload
     * reaches it first.
     */
    private var injected = false
    private val viewModelLazy: ViewModelLazy<PrefsViewModel>

    init {
        // The owner is the fragment itself, so index 0 makes each lambda use this fragment's own
        // store, factory and extras.
        val ownerLazy: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }
        viewModelLazy = ViewModelLazy(
            PrefsViewModel::class,
            ViewModelStoreLambda(ownerLazy, 0),
            ViewModelFactoryLambda(this, ownerLazy, 0),
            CreationExtrasLambda(ownerLazy, 0),
        )
    }

    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Walks the wrapped contexts up to the hosting activity.
        var context: Context? = componentContext
        val isNewContext: Boolean
        // A wrapper exists only if this instance was attached before, and then its innermost
        // activity must be the same object. For example, a fragment reattached to a recreated
        // activity fails the check and throws IllegalStateException.
        if (context != null) {
            while (context is ContextWrapper && context !is Activity) {
                context = context.baseContext
            }
            isNewContext = context === activity
        } else {
            isNewContext = true
        }
        check(isNewContext) {
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        }
        ensureInjected()
        if (!injected) {
            injected = true
            generatedComponent() as BaseHiltFragmentInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureInjected()
        if (!injected) {
            injected = true
            generatedComponent() as BaseHiltFragmentInjector
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostCallbacks = requireActivity() as CastBaseActivity
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val original = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater get the fragment's context wrapper as their context.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this))
    }

    val viewModel: PrefsViewModel
        get() = viewModelLazy.value

    /**
     * On the first call, super.getContext() must be non-null: the !! throws NullPointerException
     * if the fragment is not attached. Later calls return at once because componentContext stays
     * set.
     */
    fun ensureInjected() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            val entryPoint =
                EntryPointAccessors.fromApplication(super.getContext()!!, FragmentGetContextFixEntryPoint::class.java)
            entryPoint as SingletonComponentImpl
            val setFlags = BaseImmutableSet.FLAGS
            val flags = ArrayImmutableSet.EMPTY
            // Binding the flag more than once throws IllegalStateException; zero or one bound
            // value is accepted.
            check(flags.elementCount <= 1) {
                "Cannot bind the flag @DisableFragmentGetContextFix more than once."
            }
            // An unbound flag means the fix stays disabled.
            contextFixEnabled = if (!flags.isEmpty()) {
                (flags.elementIterator() as ReadOnlyIterator).next() as Boolean
            } else {
                true
            }
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the unlocked test skips synchronization once the manager exists.
        // The second test inside the lock stops two threads that both saw null from creating two
        // managers.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    @Suppress("UNCHECKED_CAST")
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // requireNonNull below throws if the fragment's own default factory is null; otherwise it
        // becomes InjectedViewModelFactory's fallback.
        val upstream = super.getDefaultViewModelProviderFactory()
        val viewModelEntryPoint =
            EntryPoints.get(this, DefaultViewModelFactories.FragmentEntryPoint::class.java)
        // The parent supplies the key map and the builder that are handed to
        // InjectedViewModelFactory, along with the upstream factory as a fallback.
        val registry = (viewModelEntryPoint as FragmentComponentImpl).parent.factoryParts()
        return InjectedViewModelFactory(
            registry.keys as Map<Class<*>, Any>,
            Objects.requireNonNull(upstream),
            registry.builder as ViewModelComponentBuilder,
        )
    }

    override fun getContext(): Context? {
        // With no framework context and the fix disabled, it reports null like a detached
        // fragment. Otherwise it returns the wrapper, creating it first if needed.
        return if (super.getContext() == null && !contextFixEnabled) {
            null
        } else {
            ensureInjected()
            componentContext
        }
    }
}
