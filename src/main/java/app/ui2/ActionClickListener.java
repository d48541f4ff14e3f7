/*
 * Click handler that MessageDialogFragment attaches twice, with kind 0 on its close icon and kind
 * 1 on its action row, so one class serves both buttons of the dialog.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.app.models.Message;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;

    public final MessageDialogFragment owner;

    public ActionClickListener(MessageDialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        int i = this.kind;
        MessageDialogFragment fragment = this.owner;
        // Kind 0 closes the dialog; any other kind opens the message link.
        switch (i) {
            case 0: {
                int stable = MessageDialogFragment.$stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                return;
            }
            default: {
                int stable = MessageDialogFragment.$stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Message message = fragment.message;
                // The message must have been set by the fragment's onCreate; if it was not, the
                // click throws UninitializedPropertyAccessException instead of opening anything.
                if (message == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("message");
                    throw null;
                }
                // The URL string is parsed as-is and the intent is started through the fragment,
                // so the system picks the app that handles it.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(message.getUrl()));
                intent.setFlags(268435456);
                fragment.startActivity(intent);
                return;
            }
        }
    }
}
