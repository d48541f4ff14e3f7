/*
 * Holds the arguments of one event-logging call as final fields and, when run, passes them
 * unchanged to MeasurementService.logEvent, so the call can be queued and executed on whatever
 * thread runs the task.
 */
package app.measurement;

import android.os.Bundle;

public final class EventLoggingTask implements Runnable {
    public final String origin;
    public final String eventName;
    public final long timestamp;
    public final Bundle parameters;
    public final boolean isExplicit;
    public final boolean allowInterceptor;
    public final boolean isAppOrigin;
    public final String packageName;
    public final MeasurementService measurementService;

    public EventLoggingTask(MeasurementService measurementService, String origin, String eventName, long timestamp, Bundle parameters, boolean isExplicit, boolean allowInterceptor, boolean isAppOrigin) {
        this.origin = origin;
        this.eventName = eventName;
        this.timestamp = timestamp;
        this.parameters = parameters;
        this.isExplicit = isExplicit;
        this.allowInterceptor = allowInterceptor;
        this.isAppOrigin = isAppOrigin;
        // This constructor takes no package name, so tasks built through it always hand null to
        // logEvent as the last argument.
        this.packageName = null;
        this.measurementService = measurementService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.measurementService.logEvent(this.origin, this.eventName, this.timestamp, this.parameters, this.isExplicit, this.allowInterceptor, this.isAppOrigin, this.packageName);
    }
}
