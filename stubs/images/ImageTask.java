// Stand-in for the Cast framework's bitmap-fetch task under the renamed name that
// DispatchingWrapper delivers to.
package images;

import android.graphics.Bitmap;

public class ImageTask {
    public static final cast.Logger LOG = new cast.Logger("ImageTask");

    public Bitmap bitmap;
    public int state;

    public void deliver(Bitmap bitmap, int state) {
        this.bitmap = bitmap;
        this.state = state;
    }
}
