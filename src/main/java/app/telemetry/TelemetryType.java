package app.telemetry;

/**
 * Feature descriptors for client telemetry.
 */
public abstract class TelemetryType {

    public static final features.ApiFeature clientTelemetry;
    public static final features.ApiFeature[] values;

    static {
        features.ApiFeature feature = new features.ApiFeature("CLIENT_TELEMETRY", 1L);
        clientTelemetry = feature;
        // values holds the same instance as clientTelemetry, so identity comparisons across the
        // two agree.
        values = new features.ApiFeature[]{feature};
    }
}
