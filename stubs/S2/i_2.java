// Stand-in for the Glide BitmapTransformation that the shrinker merged under the name S2.i_2 and picks
// by kind; the app only uses kind 0, CenterCrop.
package S2;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public final class i_2 extends CenterCrop {
    public i_2(int kind) {
    }
}
