// Stand-in (see issue 9) for Glide's FactoryPools.Factory under the renamed name that DispatchingWrapper implements.
package pool;

public interface ObjectFactory {
    Object create();
}
