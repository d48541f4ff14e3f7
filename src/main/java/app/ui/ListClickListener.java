/*
 * Handles three account-screen clicks, picked by kind. 0 signs the user out, 1 starts Google
 * sign-in on the IO dispatcher in the auth view model's scope, and any other value opens
 * MyListActivity. The fragment is read when the click happens, so the listener must only fire
 * while the fragment is attached, since requireContext is called.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.async.AsyncRunner;
import app.fetch.AuthViewModel;
import app.fetch.GoogleSignInCoroutine;
import app.prefs.PrefsViewModel;
import app.prefs.ResetUserJob;

import com.android.app.R;
import com.android.app.activities.MyListActivity;

import kotlinx.coroutines.Dispatchers;

public final class ListClickListener implements View.OnClickListener {
    public final int kind;
    public final AccountFragment fragment;

    public ListClickListener(AccountFragment accountFragment, int kind) {
        this.kind = kind;
        this.fragment = accountFragment;
    }

    @Override
    public final void onClick(View view) {
        AccountFragment accountFragment = this.fragment;
        switch (this.kind) {
            case 0:
                {
                    PrefsViewModel viewModel = accountFragment.getViewModel();
                    // User preferences are reset before the auth sign-out. The message is then
                    // shown, and bindAuthState runs last so the screen is redrawn after both
                    // steps.
                    AsyncRunner.runBlocking(new ResetUserJob(viewModel, null));
                    accountFragment.getWatchlistViewModel().signOut(accountFragment.requireContext());
                    String message = accountFragment.getString(R.string.signout_text);
                    accountFragment.showMessage(message);
                    accountFragment.bindAuthState();
                    return;
                }
            case 1:
                {
                    AuthViewModel authViewModel = accountFragment.getWatchlistViewModel();
                    Context context = accountFragment.requireContext();
                    // The sign-in coroutine is launched in the auth view model's scope rather than
                    // the fragment's, on the IO dispatcher.
                    AsyncRunner.launch(ViewModelKt.getViewModelScope(authViewModel), Dispatchers.getIO(), null,
                            new GoogleSignInCoroutine(authViewModel, context, null), 2);
                    return;
                }
            default:
                accountFragment.startActivity(new Intent(accountFragment.requireContext(), MyListActivity.class));
                return;
        }
    }
}
