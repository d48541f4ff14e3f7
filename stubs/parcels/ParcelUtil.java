// Stand-in for a Play services parcel-helper class whose static INIT DispatchingWrapper
// touches (its class initialisation).
package parcels;

public final class ParcelUtil {
    public static final int INIT = 0;

    private ParcelUtil() {
    }
}
