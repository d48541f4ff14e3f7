package retained;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Stand-in for Hilt's SavedStateHandleHolder (its constructor is not public): holds the creation extras. */
public final class RetainedLifecycle {
    public CreationExtras extras;
}
