// Stand-in for com.google.android.gms.cast.framework.CastSession (play-services-cast-framework,
// which cannot run here): a session with a receiver device (standin.cast.CastReceiver)
// and the RemoteMediaClient that talks to it.
package com.google.android.gms.cast.framework;

import android.content.Context;

import app.cast2.BaseSession;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import standin.cast.CastReceiver;

public class CastSession extends BaseSession {
    private final CastReceiver receiver;
    private RemoteMediaClient remoteMediaClient;

    protected CastSession(Context context, String category, String sessionId, CastReceiver receiver) {
        super(context, category, sessionId);
        this.receiver = receiver;
    }

    public CastDevice getCastDevice() {
        return receiver.device;
    }

    CastReceiver getReceiver() {
        return receiver;
    }

    /** The client of the receiver's media channel while connected, else null. */
    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }

    @Override
    void onStateChanged(int state) {
        if (state == Session.CONNECTED && remoteMediaClient == null) {
            remoteMediaClient = new RemoteMediaClient(this, receiver);
        } else if (state == Session.DISCONNECTED && remoteMediaClient != null) {
            remoteMediaClient.detach();
            remoteMediaClient = null;
        }
    }
}
