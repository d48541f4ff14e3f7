// Stand-in (see issue 9) for Glide's ModelLoaderFactory under the renamed name that DispatchingWrapper implements.
package loader;

public interface LoaderFactory {
    ModelLoader build(MultiLoaderFactory multiFactory);
}
