/*
 * Holds one Feature named CLIENT_TELEMETRY at version 1, exposed directly and as the one-element
 * values array.
 */
package app.telemetry;

import com.google.android.gms.common.Feature;

/**
 * Feature descriptors for client telemetry.
 */
public abstract class TelemetryType {

    public static final Feature clientTelemetry;
    public static final Feature[] values;

    static {
        Feature feature = new Feature("CLIENT_TELEMETRY", 1L);
        clientTelemetry = feature;
        values = new Feature[]{feature};
    }
}
