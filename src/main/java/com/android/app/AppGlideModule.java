package com.android.app;

import glide.BaseGlideModule;

/**
 * Declares no members; all behaviour comes from BaseGlideModule.
 */
public final class AppGlideModule extends BaseGlideModule {
}
