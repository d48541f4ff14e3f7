// Stand-in for Glide's com.bumptech.glide.module.AppGlideModule (glide 4.12, real) under the
// renamed name that com.android.app.AppGlideModule extends: it is that class.
package glide;

public abstract class BaseGlideModule extends com.bumptech.glide.module.AppGlideModule {
}
