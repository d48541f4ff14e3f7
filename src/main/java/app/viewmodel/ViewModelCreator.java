/*
 * Creates view models in one of two ways, chosen by the kind given at construction. Kind 0 treats
 * the component as a view model component builder: it fills in a saved state handle and a
 * MainThreadCloseables, builds a view model component, and then either calls the provider
 * registered under the class name or passes an assisted factory to a creation callback from the
 * extras. Any other kind treats the component as a Context, reaches the singleton component
 * through an application entry point, and wraps a new retained component in a holder.
 * InjectedViewModelFactory uses kind 0.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import builders.ViewModelComponentBuilderImpl;

import dagger.internal.MapBuilder;

import common.CommonUtils;

import app.component.RetainedComponentImpl;
import app.component.SingletonComponentImpl;
import app.component.ViewModelComponentImpl;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import dagger.hilt.android.EntryPointAccessors;

import kotlin.jvm.functions.Function1;

import javax.inject.Provider;

import java.io.Closeable;

import registry.StaticMaps;

import retained.RetainedComponentHolder;
import retained.RetainedEntryPoint;
import retained.RetainedLifecycle;

import support.CollectPreconditions;

public final class ViewModelCreator implements ViewModelProvider.Factory {
    /**
     * Holds a ViewModelComponentBuilder for kind 0 and a Context for any other kind; the casts in
     * create fail if it does not match.
     */
    public final Object component;
    public final Object owner;
    public final int kind;

    public ViewModelCreator(Object owner, int kind, Object component) {
        this.kind = kind;
        this.component = component;
        this.owner = owner;
    }

    // Kind 0 creates an injected ViewModel; any other kind creates the retained component holder.
    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        switch (this.kind) {
            default: {
                RetainedLifecycle lifecycle = new RetainedLifecycle();
                // The extras that created the holder are kept on the lifecycle it owns.
                lifecycle.extras = extras;
                // EntryPointAccessors.fromApplication resolves the application from this Context,
                // so any Context of the app works here.
                SingletonComponentImpl singleton = ((SingletonComponentImpl) (RetainedEntryPoint) EntryPointAccessors.fromApplication(
                        (Context) this.component, RetainedEntryPoint.class)).singletonComponent;
                RetainedComponentImpl retainedComponent = new RetainedComponentImpl(singleton);
                return new RetainedComponentHolder(retainedComponent, lifecycle);
            }
            case 0: {
                MainThreadCloseables closeables = new MainThreadCloseables();
                ViewModelComponentBuilder componentBuilder = (ViewModelComponentBuilder) this.component;
                // Needs the saved state registry owner and view model store owner entries in the
                // extras, otherwise it throws.
                SavedStateHandle savedState = SavedStateHandleSupport.createSavedStateHandle(extras);
                ViewModelComponentBuilderImpl builder = (ViewModelComponentBuilderImpl) componentBuilder;
                // The same builder is reused on every call, so each creation overwrites these two
                // fields.
                builder.savedStateHandle = savedState;
                builder.lifecycle = closeables;
                ViewModelComponentImpl viewModelComponent = new ViewModelComponentImpl(
                        (SingletonComponentImpl) builder.singletonComponent,
                        (RetainedComponentImpl) builder.retainedComponent);
                ViewModelComponentImpl entryPoint = (ViewModelComponentImpl) (FactoriesEntryPoint) CommonUtils.getEntryPoint(
                        FactoriesEntryPoint.class, viewModelComponent);

                // Checks the expected size before sizing the map for the eleven entries below.
                CollectPreconditions.checkNonnegative(11, "expectedSize");
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(11);
                // Keys are fully qualified class names, matched against modelClass.getName(); a
                // class whose name is not listed gets a null provider.
                mapBuilder.put("app.fetch.AuthViewModel", entryPoint.g2cProvider);
                mapBuilder.put("app.fetch.CategoriesViewModel", entryPoint.g2eProvider);
                mapBuilder.put("app.prefs.PrefsViewModel", entryPoint.x2iProvider);
                mapBuilder.put("app.fetch.ConfigViewModel", entryPoint.g2hProvider);
                mapBuilder.put("app.fetch.HomeViewModel", entryPoint.g2jProvider);
                // fetch.MyListViewModel and app.fetch.MyListViewModel are distinct keys with
                // separate providers.
                mapBuilder.put("fetch.MyListViewModel", entryPoint.g2lProvider);
                mapBuilder.put("app.fetch.MyListViewModel", entryPoint.g2nProvider);
                mapBuilder.put("app.fetch.PlayerViewModel", entryPoint.g2qProvider);
                mapBuilder.put("app.fetch.PostViewModel", entryPoint.g2sProvider);
                mapBuilder.put("app.fetch.ScrapViewModel", entryPoint.g2wProvider);
                mapBuilder.put("viewmodels.SearchViewModel", entryPoint.g2xProvider);

                // The map is rebuilt on every call; for example, a class named
                // app.fetch.HomeViewModel yields g2jProvider.
                Provider provider = (Provider) mapBuilder.build().get(modelClass.getName());
                CreationExtras.Key callbackKey = InjectedViewModelFactory.CALLBACK_KEY;
                // Null unless the caller stored a callback under the Hilt creation callback key.
                Function1 callback = (Function1) extras.get(callbackKey);
                ((FactoriesEntryPoint) CommonUtils.getEntryPoint(FactoriesEntryPoint.class, viewModelComponent)).getClass();
                // An assisted factory registered for this exact class moves creation onto the
                // callback path.
                Object assistedFactory = StaticMaps.assistedFactories.get(modelClass);
                Object created;

                // Exactly one source must be found. Neither or both throws, as does a callback
                // without an assisted factory or an assisted factory without a callback.
                if (assistedFactory == null) {
                    if (callback != null) {
                        throw new IllegalStateException("Found creation callback but class " + modelClass.getName()
                                + " does not have an assisted factory specified in @HiltViewModel.");
                    }
                    if (provider == null) {
                        throw new IllegalStateException("Expected the @HiltViewModel-annotated class " + modelClass.getName()
                                + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
                    }
                    created = provider.get();
                } else {
                    if (provider != null) {
                        throw new AssertionError("Found the @HiltViewModel-annotated class " + modelClass.getName()
                                + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                    }
                    if (callback == null) {
                        throw new IllegalStateException("Found @HiltViewModel-annotated class " + modelClass.getName()
                                + " using @AssistedInject but no creation callback was provided in CreationExtras.");
                    }
                    // The callback receives the assisted factory and must return the view model
                    // itself, or the cast below fails.
                    created = callback.invoke(assistedFactory);
                }

                ViewModel viewModel = (ViewModel) created;
                // Clearing the view model runs closeAll, which then has to happen on the main
                // thread.
                Closeable closeable = closeables::closeAll;
                // A view model that is already cleared closes it at once.
                viewModel.addCloseable(closeable);
                return viewModel;
            }
        }
    }
}
