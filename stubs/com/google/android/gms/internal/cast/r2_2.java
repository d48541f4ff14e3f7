// Stand-in (play-services-cast-framework cannot run here, see issue 9) for a Cast analytics
// proto builder of w0_2 under the renamed name that SessionCallbacks uses: c() copies before a
// change, H is the message being built, a() builds it.
package com.google.android.gms.internal.cast;

public final class r2_2 {
    public Object H;

    public r2_2(w0_2 from) {
        H = from == null ? new w0_2() : from;
    }

    public void c() {
        H = ((w0_2) H).clone();
    }

    public Object a() {
        return H;
    }
}
