package features;

/** Stand-in for play-services-basement's common.Feature: a named, versioned Play services feature. */
public final class ApiFeature {
    public final String name;
    public final long version;

    public ApiFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
