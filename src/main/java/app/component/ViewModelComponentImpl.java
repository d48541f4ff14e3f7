/*
 * Maps each view model class of the app to a provider that constructs a new instance, for Hilt's
 * view model factory. VIEW_MODELS fixes the order: keys() marks each class true for the factory's
 * key set, and getHiltViewModelMap pairs VIEW_MODELS[i] with the i-th provider. The array and the
 * provider list must therefore stay in the same order and length. PrefsViewModel is the only view
 * model here with a constructor argument, so its provider is made in the constructor to capture
 * the application context.
 */
package app.component;

import androidx.lifecycle.ViewModel;

import app.fetch.AuthViewModel;
import app.fetch.CategoriesViewModel;
import app.fetch.ConfigViewModel;
import app.fetch.HomeViewModel;
import app.fetch.PlayerViewModel;
import app.fetch.PostViewModel;
import app.fetch.ScrapViewModel;
import app.prefs.PrefsViewModel;
import app.viewmodel.FactoriesEntryPoint;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import registry.StaticMaps;

import viewmodels.SearchViewModel;

/**
 * The view model component: one provider per view model of the app (each call makes a new one). The
 * field names follow the shrunk class names that the decompiled factory (ViewModelCreator) reads.
 */
public final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent, FactoriesEntryPoint {
    /** The app's view models, in the order of the providers below. */
    static final Class<?>[] VIEW_MODELS = {AuthViewModel.class, CategoriesViewModel.class, PrefsViewModel.class,
            ConfigViewModel.class, HomeViewModel.class, fetch.MyListViewModel.class, app.fetch.MyListViewModel.class,
            PlayerViewModel.class, PostViewModel.class, ScrapViewModel.class, SearchViewModel.class};

    public final Provider<ViewModel> g2cProvider = AuthViewModel::new;
    public final Provider<ViewModel> g2eProvider = CategoriesViewModel::new;
    /**
     * Assigned in the constructor rather than at the field because it needs the singleton
     * component's application context.
     */
    public final Provider<ViewModel> x2iProvider;
    public final Provider<ViewModel> g2hProvider = ConfigViewModel::new;
    public final Provider<ViewModel> g2jProvider = HomeViewModel::new;
    /**
     * Two MyListViewModel classes share a simple name. Fully qualified names keep the fetch and
     * app.fetch ones as separate keys, each with its own provider.
     */
    public final Provider<ViewModel> g2lProvider = fetch.MyListViewModel::new;
    public final Provider<ViewModel> g2nProvider = app.fetch.MyListViewModel::new;
    public final Provider<ViewModel> g2qProvider = PlayerViewModel::new;
    public final Provider<ViewModel> g2sProvider = PostViewModel::new;
    public final Provider<ViewModel> g2wProvider = ScrapViewModel::new;
    public final Provider<ViewModel> g2xProvider = SearchViewModel::new;

    public ViewModelComponentImpl(SingletonComponentImpl singletonComponent, RetainedComponentImpl retainedComponent) {
        // The lambda captures the singleton component, and each get() builds a new PrefsViewModel
        // on the application context.
        x2iProvider = () -> new PrefsViewModel(singletonComponent.applicationContext);
    }

    static Map<Class<?>, Boolean> keys() {
        Map<Class<?>, Boolean> keys = new LinkedHashMap<>();
        // Every value is true, and the LinkedHashMap keeps the VIEW_MODELS order.
        for (Class<?> viewModel : VIEW_MODELS) keys.put(viewModel, true);
        return keys;
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // Positions must match VIEW_MODELS. Index 2 is PrefsViewModel, so moving x2iProvider
        // elsewhere would pair PrefsViewModel with another class's provider.
        Provider<ViewModel>[] providers = new Provider[]{g2cProvider, g2eProvider, x2iProvider, g2hProvider, g2jProvider,
                g2lProvider, g2nProvider, g2qProvider, g2sProvider, g2wProvider, g2xProvider};
        Map<Class<?>, Provider<ViewModel>> map = new LinkedHashMap<>();
        // The loop runs to VIEW_MODELS.length. A shorter providers array throws
        // ArrayIndexOutOfBoundsException, and extra providers at the end are never used.
        for (int i = 0; i < VIEW_MODELS.length; i++) map.put(VIEW_MODELS[i], providers[i]);
        return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // The same StaticMaps map is returned on every call.
        return StaticMaps.assistedFactories;
    }
}
