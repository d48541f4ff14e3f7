package app.api;

/** Stand-in for play-services-base's Api.ClientKey: identifies one API's client, by identity. */
public final class ClientKey {
}
