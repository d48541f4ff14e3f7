// Stand-in (see issue 9) for Play services' ConnectionResult (play-services-basement) under the renamed
// name that DispatchingWrapper passes on.
package common;

public final class ConnectionResult {
    public final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }
}
