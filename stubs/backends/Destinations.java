// Stand-in for datatransport's CCT destination under the renamed name that DispatchingWrapper uses.
package backends;

public enum Destinations {
    DEFAULT
}
