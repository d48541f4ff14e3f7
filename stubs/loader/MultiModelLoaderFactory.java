// Stand-in for Glide's MultiModelLoaderFactory, which DispatchingWrapper's factories receive.
package loader;

public class MultiModelLoaderFactory {
}
