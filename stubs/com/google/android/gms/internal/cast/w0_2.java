// Stand-in (play-services-cast-framework cannot run here, see issue 9) for a Cast analytics
// proto message (the session details of an event) under the renamed name that SessionCallbacks
// sets through its static setters.
package com.google.android.gms.internal.cast;

public final class w0_2 implements Cloneable {
    public int reason;
    public boolean resumed;
    public int transferType;

    public static r2_2 m(Object message) {
        return new r2_2((w0_2) message);
    }

    public static void r(w0_2 message, int reason) {
        message.reason = reason;
    }

    public static void p(w0_2 message, boolean resumed) {
        message.resumed = resumed;
    }

    public static void v(w0_2 message, int transferType) {
        message.transferType = transferType;
    }

    @Override
    public w0_2 clone() {
        try {
            return (w0_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
