/*
 * Builds the activity-level component that Hilt's view model factory and the fragment components
 * ask for. Each call to getHiltInternalFactoryFactory assembles fresh FactoryParts: the view model
 * class keys from ViewModelComponentImpl and a new view model component builder that holds the
 * singleton and retained components passed in here. Fragment components are built with this
 * instance as their parent, so their view models come through the same factory path as the
 * activity's.
 */
package app.component;

import androidx.fragment.app.Fragment;

import builders.ViewModelComponentBuilderImpl;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

/** The activity component: it hands the view model keys and builder to Hilt's view model factory. */
public final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    public final SingletonComponentImpl singletonComponent;
    public final RetainedComponentImpl retainedComponent;

    /**
     * Both parents are kept only to be handed to each new view model component builder.
     */
    public ActivityComponentImpl(SingletonComponentImpl singletonComponent, RetainedComponentImpl retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    /** What the view model factory is made of: the app's view model classes and the view model component builder. */
    public static final class FactoryParts {
        public final Map<Class<?>, Boolean> keys;
        public final ViewModelComponentBuilderImpl builder;

        FactoryParts(Map<Class<?>, Boolean> keys, ViewModelComponentBuilderImpl builder) {
            this.keys = keys;
            this.builder = builder;
        }
    }

    /**
     * Makes a new key map and a new builder on every call; nothing is cached, so two calls give
     * distinct objects.
     */
    public FactoryParts factoryParts() {
        return new FactoryParts(ViewModelComponentImpl.keys(), new ViewModelComponentBuilderImpl(singletonComponent, retainedComponent));
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        FactoryParts parts = factoryParts();
        // The keys and the builder are passed to Hilt's InternalFactoryFactory, from which the
        // default view model factory is made.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(parts.keys, parts.builder);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // The fragment passed to the builder is ignored, and each build returns a new
        // FragmentComponentImpl tied to this activity component, so fragment components carry no
        // per-fragment state.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public FragmentComponent build() {
                return new FragmentComponentImpl(ActivityComponentImpl.this);
            }
        };
    }
}
