package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

/** Stand-in for the context Glide hands a transformation (GlideContext), under its shrunk name f_2. */
public class f_2 extends ContextWrapper {
    public f_2(Context base) {
        super(base);
    }
}
