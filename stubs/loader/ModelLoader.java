// Stand-in (see issue 9) for Glide's ModelLoader under the renamed name that DispatchingWrapper's factories build.
package loader;

public interface ModelLoader {
    boolean handles(Object model);
}
