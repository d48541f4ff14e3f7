// Stand-in (see issue 9) for the androidx Pools.Pool that Glide's decode jobs come from, under the renamed name
// that DispatchingWrapper passes on.
package memory;

public interface Pool {
    Object acquire();

    boolean release(Object instance);
}
