package app.auth.config;

/**
 * Stand-in for play-services-auth's Auth.AuthCredentialsOptions.Builder: enabled = forceEnableSaveDialog
 * (false by default), accountName = logSessionId.
 */
public final class AuthOptionsBuilder {
    public Object enabled = Boolean.FALSE;
    public Object accountName;

    public AuthOptionsBuilder(int kind) {
    }
}
