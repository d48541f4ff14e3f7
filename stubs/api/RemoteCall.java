// Stand-in for Play services' RemoteCall (play-services-base) under the renamed name that
// DispatchingWrapper implements: a call made on a connected client, completing a task.
package api;

import client.AnyClient;

public interface RemoteCall {
    void accept(AnyClient client, Object taskSource);
}
