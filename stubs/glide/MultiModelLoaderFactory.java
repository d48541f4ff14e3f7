// Stand-in for Glide's MultiModelLoaderFactory, which DispatchingWrapper's factories receive.
package glide;

public class MultiModelLoaderFactory {
}
