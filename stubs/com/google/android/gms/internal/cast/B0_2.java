// Stand-in (play-services-cast-framework cannot run here, see issue 9) for a Cast analytics
// proto message (one session event with its details) under the renamed name that SessionCallbacks
// sends.
package com.google.android.gms.internal.cast;

public final class B0_2 implements Cloneable {
    public k0_2 session;
    public w0_2 details = new w0_2();

    public static void p(B0_2 event, w0_2 details) {
        event.details = details;
    }

    @Override
    public B0_2 clone() {
        try {
            return (B0_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
