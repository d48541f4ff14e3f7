// Stand-in for Glide's ModelLoader, which DispatchingWrapper's factories build.
package glide;

public interface ModelLoader {
    boolean handles(Object model);
}
