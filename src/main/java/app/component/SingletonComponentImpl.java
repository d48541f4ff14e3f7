/*
 * Holds the application context at the root of the component tree and builds the retained
 * components beneath it. Each retained component built here keeps this instance. Through it,
 * activity and view model components reach the application context that PrefsViewModel is
 * constructed with. It also answers Hilt's query about the fragment getContext fix flag with an
 * empty set.
 */
package app.component;

import android.content.Context;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.Set;

import retained.RetainedEntryPoint;

/**
 * The application's singleton component, as Hilt's generator makes it for MainApp (the hand-written
 * counterpart of DaggerMainApp_HiltComponents_SingletonC). Its child components follow in this package.
 */
public final class SingletonComponentImpl implements SingletonComponent, GeneratedComponent, RetainedEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    public final Context applicationContext;
    /**
     * Points at itself, so code that reads a singletonComponent field finds one here just as on
     * the retained and activity components.
     */
    public final SingletonComponentImpl singletonComponent = this;

    public SingletonComponentImpl(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // The SavedStateHandleHolder is ignored, so no saved state reaches the retained component.
        // Each build gives a new RetainedComponentImpl holding this instance.
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new RetainedComponentImpl(SingletonComponentImpl.this);
            }
        };
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set contributes no value for this flag.
        return Collections.emptySet();
    }
}
