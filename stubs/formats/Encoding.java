// Stand-in for datatransport's Encoding (a named wire format) under the renamed name that
// DispatchingWrapper uses.
package formats;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
