package app.auth.config;

/**
 * Stand-in for play-services-auth's Api.AbstractClientBuilder subclasses that the shrinker merged:
 * kind 1 builds the Google sign-in client, kind 2 the auth proxy client.
 */
public final class AuthClientFactory {
    public final int kind;

    public AuthClientFactory(int kind) {
        this.kind = kind;
    }
}
