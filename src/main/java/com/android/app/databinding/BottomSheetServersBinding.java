package com.android.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the servers sheet layout (bottom_sheet_servers, 2131558437). The last
 * constructor argument is the layout kind that the shrunk code passes (2 for this sheet).
 */
public final class BottomSheetServersBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView closeIcon;
    public final TextView message;
    public final RecyclerView recyclerView;
    public final TextView title;
    public final int kind;

    public BottomSheetServersBinding(LinearLayout rootView, ImageView closeIcon, TextView message,
            RecyclerView recyclerView, TextView title, int kind) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.message = message;
        this.recyclerView = recyclerView;
        this.title = title;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
