// Stand-in (play-services-cast-framework cannot run here) for the Cast SDK's GoogleApi client
// (cast.internal.zzl) under the renamed name that app/cast2/CastSessionCallable passes on.
package casthelpers;

public class CastHelper {
}
