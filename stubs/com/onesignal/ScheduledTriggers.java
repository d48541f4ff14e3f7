// Stand-in for OneSignal 4.x's OSDynamicTriggerController (its scheduled trigger ids and observer;
// the real class is package-private), as app/cast/DelayedTask (default kind) uses it.
package com.onesignal;

import java.util.ArrayList;
import java.util.List;

public final class ScheduledTriggers {
    /** Told when a trigger's condition changes. */
    public interface Observer {
        void messageTriggerConditionChanged();
    }

    public final Observer observer;
    public final List<String> triggerIds = new ArrayList<>();

    public ScheduledTriggers(Observer observer) {
        this.observer = observer;
    }
}
