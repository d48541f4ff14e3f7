package app.api;

/** Stand-in for play-services-base's Api: a named API with its client builder and client key. */
public final class ApiDefinition {
    public final String name;
    public final Object clientBuilder;
    public final ClientKey clientKey;

    public ApiDefinition(String name, Object clientBuilder, ClientKey clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }
}
