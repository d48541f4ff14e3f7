// Stand-in (play-services-cast-framework cannot run here) for the Cast SDK's remote call that
// asks for the status-code dictionaries, under the renamed name that DispatchingWrapper builds.
// Without the Play services Cast module there is no dictionary: it answers with an empty Bundle.
package cast;

import android.os.Bundle;

import api.RemoteCall;

import client.AnyClient;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusCodesCall implements RemoteCall {
    public final CastApiClient client;
    public final String[] keys;

    public StatusCodesCall(CastApiClient client, String[] keys, int kind) {
        this.client = client;
        this.keys = keys;
    }

    @Override
    public void accept(AnyClient anyClient, Object taskSource) {
        ((TaskCompletionSource) taskSource).setResult(new Bundle());
    }
}
