// Stand-in for a Cast framework internal default of CastOptions (the predefined analytics types),
// under the renamed name that CastOptionsProvider reads (play-services-cast-framework cannot run
// here). It carries nothing.
package session;

public final class PredefinedTypeSet {
}
