// Stand-in for OneSignal 4.x's OSDynamicTriggerController (its scheduled trigger ids and observer)
// under the R8 name that app/cast/DelayedTask (default kind) uses.
package com.onesignal;

import java.util.ArrayList;
import java.util.List;

public final class ScheduledTriggers {
    /** Told when a trigger's condition changes (messageTriggerConditionChanged). */
    public interface Observer {
        void a();
    }

    public final Observer a;
    public final List<String> b = new ArrayList<>();

    public ScheduledTriggers(Observer observer) {
        this.a = observer;
    }
}
