// Stand-in for Glide's ModelLoader, which DispatchingWrapper's factories build.
package loader;

public interface ModelLoader {
    boolean handles(Object model);
}
