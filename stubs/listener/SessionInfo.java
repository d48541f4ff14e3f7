// Stand-in (play-services-cast-framework cannot run here) for the Cast SDK's ApplicationMetadata
// under the renamed name that app/cast/CastStateForwarder passes on.
package listener;

public final class SessionInfo {
    public final String applicationId;
    public final String name;

    public SessionInfo(String applicationId, String name) {
        this.applicationId = applicationId;
        this.name = name;
    }
}
