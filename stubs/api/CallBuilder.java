// Stand-in for Play services' TaskApiCall.Builder (play-services-base) under the renamed name
// whose fields DispatchingWrapper sets.
package api;

import com.google.android.gms.common.Feature;

public final class CallBuilder {
    public RemoteCall call;
    public Feature[] features;
    public boolean autoResolve = true;
    public int methodKey;

    public ApiCall build() {
        if (call == null) {
            throw new IllegalArgumentException("execute parameter required");
        }
        return new ApiCall(call, features, autoResolve, methodKey);
    }

    /** The built call (TaskApiCall). */
    public static final class ApiCall {
        /**
         * Only holds the builder's fields, unlike Play services' TaskApiCall, which can run its
         * remote call.
         */
        public final RemoteCall call;
        public final Feature[] features;
        public final boolean autoResolve;
        public final int methodKey;

        ApiCall(RemoteCall call, Feature[] features, boolean autoResolve, int methodKey) {
            this.call = call;
            this.features = features;
            this.autoResolve = autoResolve;
            this.methodKey = methodKey;
        }
    }
}
