// Stand-in for the Cast framework's image-fetch callback under the renamed name that
// DispatchingWrapper implements.
package images;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
