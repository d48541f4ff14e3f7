// Stand-in (see issue 9) for datatransport's CCT destination under the renamed name that DispatchingWrapper uses.
package backends;

public enum Destinations {
    DEFAULT
}
