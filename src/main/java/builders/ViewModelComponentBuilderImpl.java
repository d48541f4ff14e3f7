/*
 * Collects the inputs of one view model component and then creates it. savedStateHandle and
 * viewModelLifecycle store their argument and return this, so the calls can be chained before
 * build. build constructs a new ViewModelComponentImpl from the two parent components given at
 * construction, so each call yields a separate component.
 */
package builders;

import androidx.lifecycle.SavedStateHandle;

import app.component.RetainedComponentImpl;
import app.component.SingletonComponentImpl;
import app.component.ViewModelComponentImpl;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/** Builds the view model component (Hilt's generated ViewModelCBuilder). */
public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    /**
     * Every component built here shares these same singleton and retained parent components.
     */
    public final SingletonComponentImpl singletonComponent;
    public final RetainedComponentImpl retainedComponent;
    public SavedStateHandle savedStateHandle;
    public Object lifecycle;

    public ViewModelComponentBuilderImpl(SingletonComponentImpl singletonComponent, RetainedComponentImpl retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        lifecycle = viewModelLifecycle;
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelComponentImpl(singletonComponent, retainedComponent);
    }
}
