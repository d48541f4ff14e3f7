// Stand-in (see issue 9) for Glide's MultiModelLoaderFactory under the renamed name that DispatchingWrapper's
// factories receive.
package loader;

public class MultiLoaderFactory {
}
