// Stand-in (play-services-cast-framework cannot run here) for the Cast framework's application
// analytics session record, which SessionCallbacks fills from and saves to preferences.
package com.google.android.gms.internal.cast;

public final class ApplicationAnalyticsSession {
    /** The last analytics session id handed out. */
    public static long lastId;

    public final SessionTransferState context;
    public String applicationId;
    public String receiverMetricsId;
    public long analyticsSessionId;
    public int eventSequenceNumber;
    public String receiverSessionId;
    public int deviceCapabilities;
    public String deviceModelName;
    public boolean outputSwitcherEnabled;
    public int startType;

    public ApplicationAnalyticsSession(SessionTransferState context) {
        this.context = context;
        this.analyticsSessionId = lastId;
    }
}
