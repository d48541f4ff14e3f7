/*
 * Routes view model creation by class. Classes that appear as keys in the Hilt key map are built
 * by a kind-0 ViewModelCreator over the given component builder, and every other class goes to the
 * delegate factory. Only the two-argument create can build Hilt classes; the one-argument form
 * rejects them because they need creation extras.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Map;

public final class InjectedViewModelFactory implements ViewModelProvider.Factory {

    public static final CreationExtras.Key CALLBACK_KEY = HiltViewModelFactory.CREATION_CALLBACK_KEY;
    /**
     * Only its keys are consulted, matched against the requested model class.
     */
    public final Map hiltViewModelKeys;
    public final ViewModelCreator creator;
    public final ViewModelProvider.Factory delegateFactory;

    @Override
    public final ViewModel create(Class modelClass) {
        if (this.hiltViewModelKeys.containsKey(modelClass)) {
            // Hilt classes need the extras for their saved state handle and callback, so this path
            // refuses them instead of falling back to the delegate.
            throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
        }
        return delegateFactory.create(modelClass);
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        if (this.hiltViewModelKeys.containsKey(modelClass)) {
            return this.creator.create(modelClass, extras);
        }

        return this.delegateFactory.create(modelClass, extras);
    }

    public InjectedViewModelFactory(Map hiltViewModelKeys, ViewModelProvider.Factory delegateFactory, ViewModelComponentBuilder component) {
        // Kind 0 makes the creator build injected view models from the component builder; this
        // factory is passed as its owner.
        this.creator = new ViewModelCreator(this, 0, component);
        this.hiltViewModelKeys = hiltViewModelKeys;
        this.delegateFactory = delegateFactory;
    }
}
