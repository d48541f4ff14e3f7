/*
 * Runs one of two deferred actions against a MeasurementService, chosen by an int type, with a
 * single long value. Type 0 stores that value as the session timeout and logs it; any other type
 * hands the value to handleTimestamp and then starts a fetch through the service client.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionTimeoutTask implements Runnable {
    public final long millis;
    public final MeasurementService measurementService;
    public final int type;

    public SessionTimeoutTask(MeasurementService measurementService, long millis, int type) {
        this.type = type;
        this.millis = millis;
        this.measurementService = measurementService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        MeasurementService measurementService = this.measurementService;
        long millis = this.millis;
        // Type 0 stores the session timeout duration; any other type applies the time to the service.
        switch (type) {
            case 0:
                // The duration goes into the sessionTimeout preference, so it persists beyond this
                // task.
                measurementService.preferences().sessionTimeout.set(millis);
                ServiceLogger logger = measurementService.logger();
                // Boxed because the verbose logger takes an object argument.
                Long boxedMillis = millis;
                logger.verbose.log(boxedMillis, "Session timeout duration set");
                return;
            default:
                measurementService.handleTimestamp(true, millis);
                // A new, empty AtomicReference is passed in and never kept, so this task ignores
                // whatever the fetch writes into it.
                measurementService.serviceClient().fetch(new AtomicReference());
                return;
        }
    }
}
