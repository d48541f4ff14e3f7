// Stand-in (see issue 9) for Play services' Feature (play-services-basement) under the renamed name that
// DispatchingWrapper lists: a named, versioned API feature.
package common;

public final class Feature {
    public final String name;
    public final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
