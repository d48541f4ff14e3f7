/*
 * Connects Glide to the app's own module. It builds one com.android.app.AppGlideModule and passes
 * applyOptions, registerComponents and the manifest-parsing question straight to it. Only the set
 * of excluded modules is answered here, and it is always empty.
 */
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for the app's module (com.android.app.AppGlideModule):
 * Glide finds this class by name and hands its options and registry to the app's module.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final com.android.app.AppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new com.android.app.AppGlideModule();
        // The isLoggable check means the message is written only when the Glide tag is enabled at
        // DEBUG level.
        if (Log.isLoggable("Glide", Log.DEBUG)) {
            Log.d("Glide", "Discovered AppGlideModule from annotation: com.android.app.AppGlideModule");
        }
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no module class is left out.
        return Collections.emptySet();
    }
}
