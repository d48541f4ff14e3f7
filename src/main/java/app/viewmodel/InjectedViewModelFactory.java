package app.viewmodel;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.e0_2;

import di.ComponentBuilder;

import extras.ViewModelExtras;

import java.util.Map;

import keys.ExtrasKey;

public final class InjectedViewModelFactory implements e0_2 {

    public static final ExtrasKey CALLBACK_KEY = new ExtrasKey();
    public final Map hiltViewModelKeys;
    public final ViewModelCreator creator;
    public final e0_2 delegateFactory;

    @Override
    public final b0_2 a(Class modelClass) {
        // Hilt ViewModels need extras to be built, so this path rejects them rather than passing
        // them to the delegate.
        if (this.hiltViewModelKeys.containsKey(modelClass)) {
            throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
        }
        return delegateFactory.a(modelClass);
    }

    @Override
    public final b0_2 b(Class modelClass, ViewModelExtras extras) {
        // Only classes listed in hiltViewModelKeys go to the injecting creator, and everything
        // else goes to the delegate.
        if (this.hiltViewModelKeys.containsKey(modelClass)) {
            return this.creator.b(modelClass, extras);
        }

        return this.delegateFactory.b(modelClass, extras);
    }

    public InjectedViewModelFactory(Map hiltViewModelKeys, e0_2 delegateFactory, ComponentBuilder component) {
        // Kind 0 selects the branch that builds an injected ViewModel from the component builder.
        this.creator = new ViewModelCreator(this, 0, component);
        this.hiltViewModelKeys = hiltViewModelKeys;
        this.delegateFactory = delegateFactory;
    }
}
