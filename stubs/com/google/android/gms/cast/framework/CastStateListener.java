// Stand-in for com.google.android.gms.cast.framework.CastStateListener
// (play-services-cast-framework, which cannot run here).
package com.google.android.gms.cast.framework;

public interface CastStateListener {
    void onCastStateChanged(int newState);
}
