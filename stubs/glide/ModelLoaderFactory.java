// Stand-in for Glide's ModelLoaderFactory, which DispatchingWrapper implements; its build returns a
// stand-in ModelLoader.
package glide;

public interface ModelLoaderFactory {
    ModelLoader build(MultiModelLoaderFactory multiFactory);
}
