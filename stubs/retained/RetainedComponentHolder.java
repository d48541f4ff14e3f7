package retained;

import androidx.lifecycle.ViewModel;

/** Stand-in for Hilt's ActivityRetainedComponentViewModel (package-private there): keeps the retained component. */
public final class RetainedComponentHolder extends ViewModel {
    public final Object component;
    public final RetainedLifecycle lifecycle;

    public RetainedComponentHolder(Object component, RetainedLifecycle lifecycle) {
        this.component = component;
        this.lifecycle = lifecycle;
    }
}
