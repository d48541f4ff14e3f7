// Stand-in for Play services' telemetry client (common.internal.service.zap) under the renamed
// name that DispatchingWrapper calls.
package telemetry;

public class TelemetryClient extends binder.BinderClient {
    public TelemetryClient(TelemetryService service) {
        super(service);
    }
}
