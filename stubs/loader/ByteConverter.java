// Stand-in (see issue 9) for Glide's ByteArrayLoader.Converter under the renamed name that DispatchingWrapper
// implements.
package loader;

public interface ByteConverter {
    Object convert(byte[] data);

    Class getDataClass();
}
