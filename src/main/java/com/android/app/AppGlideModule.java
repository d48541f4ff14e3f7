package com.android.app;

/**
 * Declares no members; all behaviour comes from Glide's AppGlideModule.
 */
public final class AppGlideModule extends com.bumptech.glide.module.AppGlideModule {
}
