/*
 * Click handler for the subscribe screen, where the action code picks the behaviour. Code 0
 * reloads the screen's content, and any other value starts a purchase. The purchase path fetches
 * the stored user through a PrefsViewModel loader run with AsyncRunner.runBlocking. With a user it
 * opens the payment page; without one it launches GoogleSignInCoroutine on the AuthViewModel's
 * scope, using the IO dispatcher.
 */
package app.player;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.android.app.activities.SubscribeActivity;
import com.android.app.models.User;

import kotlinx.coroutines.Dispatchers;

import app.async.AsyncRunner;
import app.fetch.AuthViewModel;
import app.fetch.GoogleSignInCoroutine;
import app.prefs.PrefsViewModel;
import app.prefs.UserLoader;
import kotlin.jvm.internal.Intrinsics;

public final class SubscribeClickListener implements View.OnClickListener {
    public final int action;
    public final SubscribeActivity activity;

    public SubscribeClickListener(SubscribeActivity subscribeActivity, int i) {
        this.action = i;
        this.activity = subscribeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        SubscribeActivity subscribeActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = SubscribeActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
                // Reloads the screen's content, for example after an earlier load has failed.
                subscribeActivity.loadContent();
                return;
            default:
                int i3 = SubscribeActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
                PrefsViewModel castViewModel = subscribeActivity.getPrefsViewModel();
                castViewModel.getClass();
                User user = (User) AsyncRunner.runBlocking(new UserLoader(castViewModel, null));
                if (user == null) {
                    // No stored user: start the sign-in flow
                    AuthViewModel authViewModel = subscribeActivity.getViewModel();
                    authViewModel.getClass();
                    // Running in viewModelScope ties the job to the view model's lifetime, not the
                    // click; the activity itself is handed to the coroutine.
                    AsyncRunner.launch(ViewModelKt.getViewModelScope(authViewModel), Dispatchers.getIO(), null, new GoogleSignInCoroutine(authViewModel, subscribeActivity, null), 2);
                    return;
                } else {
                    // A stored user skips sign-in and goes straight to the payment page with that
                    // user.
                    subscribeActivity.loadPaymentPage(user);
                    return;
                }
        }
    }
}
