// Stand-in for an R8-merged pair (android.util.Pair's shape: first, second) under the name that
// DispatchingWrapper uses.
package tuple;

public final class Tuple {
    public final Object first;
    public final Object second;

    public Tuple(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
