package com.android.app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of the server message sheet (layout bottom_sheet_message); MessageDialogFragment fills it. */
public final class BottomSheetMessageBinding {
    public LinearLayout root;
    public TextView actionText;
    public LinearLayout actionLayout;
    public ImageView closeIcon;
    public ImageView iconImage;
    public TextView messageText;
    public TextView titleText;
}
