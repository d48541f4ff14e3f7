package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.U_2;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.e0_2;

import builders.ViewModelComponentBuilderImpl;

import closeables.CloseableRegistry;

import collect.MapBuilder;

import common.CommonUtils;

import components.RetainedComponentImpl;
import components.SingletonComponentImpl;
import components.ViewModelComponentImpl;

import di.ComponentBuilder;

import entrypoints.EntryPointLookup;

import extras.ViewModelExtras;

import functions.UnaryFunction;

import inject.ValueProvider;

import java.io.Closeable;

import keys.ExtrasKey;

import registry.StaticMaps;

import retained.RetainedComponentHolder;
import retained.RetainedEntryPoint;
import retained.RetainedLifecycle;

import support.SupportUtils;

/**
 * The kind value picks the branch in b, and component is cast to match it: a Context for the
 * retained holder, a ComponentBuilder for kind 0.
 */
public final class ViewModelCreator implements e0_2 {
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
    public final b0_2 b(Class modelClass, ViewModelExtras extras) {
        switch (this.kind) {
            default: {
                // Each call builds a fresh retained component from the application's singleton
                // component.
                RetainedLifecycle lifecycle = new RetainedLifecycle();
                lifecycle.extras = extras;
                SingletonComponentImpl singleton = ((SingletonComponentImpl) (RetainedEntryPoint) EntryPointLookup.fromApplication(
                        (Context) this.component, RetainedEntryPoint.class)).singletonComponent;
                RetainedComponentImpl retainedComponent = new RetainedComponentImpl(singleton);
                return new RetainedComponentHolder(retainedComponent, lifecycle);
            }
            case 0: {
                // These closeables belong to the new ViewModel and are closed when its registry
                // clears.
                MainThreadCloseables closeables = new MainThreadCloseables();
                ComponentBuilder componentBuilder = (ComponentBuilder) this.component;
                Q_2 savedState = U_2.b(extras);
                ViewModelComponentBuilderImpl builder = (ViewModelComponentBuilderImpl) componentBuilder;
                // The same builder instance is reused on every call, so these fields are
                // overwritten each time.
                builder.savedStateHandle = savedState;
                builder.lifecycle = closeables;
                ViewModelComponentImpl viewModelComponent = new ViewModelComponentImpl(
                        (SingletonComponentImpl) builder.singletonComponent,
                        (RetainedComponentImpl) builder.retainedComponent);
                ViewModelComponentImpl entryPoint = (ViewModelComponentImpl) (FactoriesEntryPoint) CommonUtils.getEntryPoint(
                        FactoriesEntryPoint.class, viewModelComponent);

                // The capacity of 11 matches the number of put calls below, so adding an entry
                // means raising both.
                SupportUtils.checkNonnegative(11, "expectedSize");
                MapBuilder mapBuilder = new MapBuilder(11);
                mapBuilder.put("G2.c", entryPoint.g2cProvider);
                mapBuilder.put("G2.e", entryPoint.g2eProvider);
                mapBuilder.put("x2.I", entryPoint.x2iProvider);
                mapBuilder.put("G2.h", entryPoint.g2hProvider);
                mapBuilder.put("G2.j", entryPoint.g2jProvider);
                mapBuilder.put("G2.l", entryPoint.g2lProvider);
                mapBuilder.put("G2.n", entryPoint.g2nProvider);
                mapBuilder.put("G2.q", entryPoint.g2qProvider);
                mapBuilder.put("G2.s", entryPoint.g2sProvider);
                mapBuilder.put("G2.w", entryPoint.g2wProvider);
                mapBuilder.put("G2.x", entryPoint.g2xProvider);

                // The lookup is keyed by class name, and a class that isn't listed gives a null
                // provider.
                ValueProvider provider = (ValueProvider) mapBuilder.build().get(modelClass.getName());
                ExtrasKey callbackKey = InjectedViewModelFactory.CALLBACK_KEY;
                // The creation callback comes from the extras and may be absent.
                UnaryFunction callback = (UnaryFunction) extras.values.get(callbackKey);
                ((FactoriesEntryPoint) CommonUtils.getEntryPoint(FactoriesEntryPoint.class, viewModelComponent)).getClass();
                Object assistedFactory = StaticMaps.assistedFactories.get(modelClass);
                Object created;

                // Exactly one path must apply. Without an assisted factory, there must be no
                // callback and there must be a provider. With one, there must be a callback and no
                // provider.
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
                    created = callback.invoke(assistedFactory);
                }

                b0_2 viewModel = (b0_2) created;
                // closeAll throws unless it runs on the main thread, so closing must happen there.
                Closeable closeable = closeables::closeAll;
                // When the registry is null, the closeable is not attached anywhere.
                CloseableRegistry registry = viewModel.a;

                if (registry != null) {
                    // The ViewModel is already cleared, so its closeables are closed at once
                    // instead of being queued.
                    if (registry.isCleared) {
                        CloseableRegistry.closeWithRuntimeException(closeable);
                    } else {
                        // The registry's lock guards the list against a concurrent clear.
                        synchronized (registry.lock) {
                            registry.closeables.add(closeable);
                        }
                    }
                }
                return viewModel;
            }
        }
    }
}
