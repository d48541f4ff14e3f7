// Stand-in for Firebase measurement's front end (the scion, play-services-
// measurement-impl) under the renamed name that app/measurement's tasks call: it keeps the events
// logged and the session timeout; the real firebase-analytics does this work for the app.
package app.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class MeasurementService {
    /** The stored settings. */
    public static final class Preferences {
        public final AtomicLong sessionTimeout = new AtomicLong(1800000L);
    }

    /** Fetches the app instance id from the service. */
    public static final class ServiceClient {
        public String appInstanceId;

        public void fetch(AtomicReference<String> result) {
            synchronized (result) {
                result.set(appInstanceId);
                result.notifyAll();
            }
        }
    }

    private final Preferences preferences = new Preferences();
    private final ServiceLogger logger = new ServiceLogger();
    private final ServiceClient serviceClient = new ServiceClient();
    public final List<EventParcel> events = new ArrayList<>();
    public boolean collectionEnabled = true;
    public long resetTimestamp;

    public Preferences preferences() {
        return preferences;
    }

    public ServiceLogger logger() {
        return logger;
    }

    public ServiceClient serviceClient() {
        return serviceClient;
    }

    public void logEvent(String origin, String name, long timestamp, Bundle params, boolean isExplicit, boolean allowInterceptor, boolean isAppOrigin, String packageName) {
        if (collectionEnabled) {
            events.add(new EventParcel(name, params == null ? new Bundle() : new Bundle(params), origin, timestamp));
        }
    }

    /** Resets analytics data at the given time. */
    public void handleTimestamp(boolean reset, long timestamp) {
        if (reset) {
            events.clear();
            resetTimestamp = timestamp;
        }
    }
}
