/*
 * Gives a fragment Hilt's view model factory by delegating to the activity component that built
 * it. A fragment's view models therefore come from the same keys and providers as its activity's.
 */
package app.component;

import app.ui.BaseHiltFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/** The fragment component; its view model factory parts are its activity's ({@link #parent}). */
public final class FragmentComponentImpl implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint, BaseHiltFragmentInjector {
    public final ActivityComponentImpl parent;

    public FragmentComponentImpl(ActivityComponentImpl parent) {
        this.parent = parent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Goes through the parent on every call, so each call gets newly built factory parts.
        return parent.getHiltInternalFactoryFactory();
    }
}
