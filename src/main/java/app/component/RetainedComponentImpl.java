/*
 * Sits between the singleton component and the activity components: Hilt asks it for an activity
 * component builder and for the retained lifecycle. Each activity component it builds holds this
 * instance and the shared singleton component. Through that component, view models built under any
 * activity see the same application context.
 */
package app.component;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/** The activity-retained component (one per activity, kept across configuration changes). */
public final class RetainedComponentImpl implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public final SingletonComponentImpl singletonComponent;
    /**
     * One lifecycle object per retained component, created along with it and returned unchanged by
     * getActivityRetainedLifecycle.
     */
    private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    public RetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // The activity passed to the builder is dropped. Each build makes a new
        // ActivityComponentImpl from the stored singleton component and this instance.
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new ActivityComponentImpl(singletonComponent, RetainedComponentImpl.this);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycle;
    }
}
