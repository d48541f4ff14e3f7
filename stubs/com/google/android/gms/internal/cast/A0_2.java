// Stand-in (play-services-cast-framework cannot run here, see issue 9) for a Cast analytics
// proto builder of B0_2 under the renamed name that SessionCallbacks uses: d() reads the details,
// e() sets them, c() copies before a change, H is the event being built, a() builds it.
package com.google.android.gms.internal.cast;

public final class A0_2 {
    public Object H;

    public A0_2(B0_2 from) {
        H = from;
    }

    public Object d() {
        return ((B0_2) H).details;
    }

    public void e(w0_2 details) {
        c();
        ((B0_2) H).details = details;
    }

    public void c() {
        H = ((B0_2) H).clone();
    }

    public Object a() {
        return H;
    }
}
