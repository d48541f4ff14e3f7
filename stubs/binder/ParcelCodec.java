// Stand-in for a Play services parcel-helper class whose static INIT DispatchingWrapper touches.
package binder;

public final class ParcelCodec {
    public static final int INIT = 0;

    private ParcelCodec() {
    }
}
