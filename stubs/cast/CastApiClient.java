// Stand-in (play-services-cast-framework cannot run here) for the Cast SDK's GoogleApi client
// (cast.internal.zzl) under the renamed name that DispatchingWrapper calls: a call runs on the
// client and completes a task.
package cast;

import api.CallBuilder;

import com.google.android.gms.tasks.Task;

import client.AnyClient;

import com.google.android.gms.tasks.TaskCompletionSource;

public class CastApiClient {
    private final AnyClient client;

    public CastApiClient(AnyClient client) {
        this.client = client;
    }

    public Task<Object> doCall(int kind, CallBuilder.ApiCall call) {
        TaskCompletionSource source = new TaskCompletionSource();
        try {
            call.call.accept(client, source);
        } catch (RuntimeException e) {
            source.setException(e);
        }
        return source.getTask();
    }
}
