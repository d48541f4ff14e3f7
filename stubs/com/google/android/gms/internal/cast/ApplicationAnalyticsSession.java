// Stand-in (play-services-cast-framework cannot run here) for the Cast framework's
// application analytics session record under the renamed name that SessionCallbacks fills from
// and saves to preferences.
package com.google.android.gms.internal.cast;

public final class ApplicationAnalyticsSession {
    /** The last analytics session id handed out. */
    public static long l;

    public final SessionTransferState context;
    public String b;
    public String c;
    public long d;
    public int e;
    public String f;
    public int g;
    public String h;
    public boolean i;
    public int j;

    public ApplicationAnalyticsSession(SessionTransferState context) {
        this.context = context;
        this.d = l;
    }
}
