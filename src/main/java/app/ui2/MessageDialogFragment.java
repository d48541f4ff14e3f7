/*
 * Bottom-sheet dialog that shows one Message. onCreate decodes it from the MESSAGE_DATA JSON
 * argument, onCreateView inflates the layout and gathers its six child views into a
 * BottomSheetMessageBinding, and onViewCreated fills in the icon, title, text and action label and
 * wires the two ActionClickListeners. The steps must run in that order, because message and
 * binding are read back through checks that throw while they are still unset. onDismiss runs the
 * optional dismiss callback before the normal dismissal.
 */
package app.ui2;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.MultiTransformation;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import callbacks.DismissCallback;

import com.android.app.models.Message;

import com.android.app.databinding.BottomSheetMessageBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import sheets.BaseSheetDialog;

import utils.AppUtils;

import com.google.gson.Gson;

public final class MessageDialogFragment extends BaseSheetDialog {

    public static final int $stable = 0;

    /**
     * Set only by onCreateView, once every required child view has been found; read by
     * onViewCreated.
     */
    public BottomSheetMessageBinding binding;

    /**
     * Decoded in onCreate and read by onViewCreated and by the action row's click handler.
     */
    public Message message;

    /**
     * Optional; when non-null it is invoked on each onDismiss, before the base class handles the
     * dismissal.
     */
    public DismissCallback dismissCallback;

    @Override
    public final void onCreate(Bundle bundle) {
        Object fromJson;
        super.onCreate(bundle);
        BaseBundle args = getArguments();
        // Without arguments the message stays null, and the first read in onViewCreated throws
        // UninitializedPropertyAccessException.
        if (args != null) {
            fromJson = new Gson().fromJson(args.getString("MESSAGE_DATA"), Message.class);
            // A missing MESSAGE_DATA string makes Gson return null, which this check turns into an
            // exception rather than storing null.
            Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
            this.message = (Message) fromJson;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Reuse the cached inflater, creating it on first use.
        LayoutInflater layoutInflater = this.layoutInflater;
        if (layoutInflater == null) {
            layoutInflater = createLayoutInflater(null);
            this.layoutInflater = layoutInflater;
        }
        // The layout is inflated with no parent and not attached, so the returned root is added by
        // whoever called onCreateView.
        View viewInflate = layoutInflater.inflate(2131558436, null, false);
        // id always holds the resource being looked up, so when a lookup returns null the
        // exception below names exactly that view; for example, a missing second view leaves id at
        // the ID later stored as actionLayout.
        int id = 2131361840;
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131361840);
        if (textView != null) {
            id = 2131361842;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131361842);
            if (linearLayout != null) {
                id = 2131361967;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131361967);
                if (imageView != null) {
                    id = 2131362154;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131362154);
                    if (imageView2 != null) {
                        id = 2131362221;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131362221);
                        if (textView2 != null) {
                            id = 2131362539;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131362539);
                            if (textView3 != null) {
                                // All six views were found, so the root is treated as a
                                // LinearLayout and the binding is filled field by field.
                                LinearLayout linearLayout2 = (LinearLayout) viewInflate;
                                BottomSheetMessageBinding binding = new BottomSheetMessageBinding();
                                binding.root = linearLayout2;
                                binding.actionText = textView;
                                binding.actionLayout = linearLayout;
                                binding.closeIcon = imageView;
                                binding.iconImage = imageView2;
                                binding.messageText = textView2;
                                binding.titleText = textView3;
                                this.binding = binding;
                                Intrinsics.checkNotNullExpressionValue(linearLayout2, "getRoot(...)");
                                return linearLayout2;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the message uses the resource name of the missing ID.
        String str = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id));
        throw new NullPointerException(str);
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each later use re-reads binding and message through the same unset check, so a skipped
        // onCreateView or onCreate fails at the first access here.
        BottomSheetMessageBinding messageBinding = this.binding;
        if (messageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) messageBinding.closeIcon).setOnClickListener(new ActionClickListener(this, 0));
        BottomSheetMessageBinding messageBinding2 = this.binding;
        if (messageBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView closeIcon = (ImageView) messageBinding2.closeIcon;
        Intrinsics.checkNotNullExpressionValue(closeIcon, "closeIcon");
        Message message = this.message;
        if (message == null) {
            Intrinsics.throwUninitializedPropertyAccessException("message");
            throw null;
        }
        // The close icon is hidden when the message is forced, and shown otherwise.
        AppUtils.setVisible(closeIcon, !message.getForce());
        Context context = getContext();
        // Glide needs an attached fragment; before attach or after destroy the context is null and
        // this check throws with the given text.
        com.bumptech.glide.util.Preconditions.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // The request manager comes from this fragment, so Glide ties the icon load to the
        // fragment's lifecycle.
        RequestManager requestManager = Glide.get(context).getRequestManagerRetriever().get(this);
        Message message2 = this.message;
        if (message2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("message");
            throw null;
        }
        RequestBuilder<Drawable> request = requestManager.load(message2.getIcon());
        // The transformations run in order: the image is first center-cropped to fill the view,
        // then cut to a circle.
        Transformation[] transforms = {new CenterCrop(), new CircleCrop()};
        RequestBuilder<Drawable> requestBuilder = request.transform(new MultiTransformation(transforms));
        BottomSheetMessageBinding messageBinding3 = this.binding;
        if (messageBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        requestBuilder.into((ImageView) messageBinding3.iconImage);
        BottomSheetMessageBinding messageBinding4 = this.binding;
        if (messageBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = (TextView) messageBinding4.titleText;
        Message message3 = this.message;
        if (message3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("message");
            throw null;
        }
        textView.setText(message3.getTitle());
        BottomSheetMessageBinding messageBinding5 = this.binding;
        if (messageBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView2 = (TextView) messageBinding5.messageText;
        Message message4 = this.message;
        if (message4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("message");
            throw null;
        }
        textView2.setText(message4.getMessage());
        BottomSheetMessageBinding messageBinding6 = this.binding;
        if (messageBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView3 = (TextView) messageBinding6.actionText;
        Message message5 = this.message;
        if (message5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("message");
            throw null;
        }
        textView3.setText(message5.getAction());
        BottomSheetMessageBinding messageBinding7 = this.binding;
        if (messageBinding7 != null) {
            ((LinearLayout) messageBinding7.actionLayout).setOnClickListener(new ActionClickListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        DismissCallback dismissCallback = this.dismissCallback;
        if (dismissCallback != null) {
            // The callback runs before super.onDismiss and is skipped when none was set.
            dismissCallback.invoke();
        }
        super.onDismiss(dialog);
    }
}
