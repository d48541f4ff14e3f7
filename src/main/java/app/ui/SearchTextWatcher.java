/*
 * Debounces search input. After each edit it stores the trimmed query on the fragment, replaces
 * the fragment's timer, and schedules a kind-1 SearchDelayTask after debounceDelayMs. Only an edit
 * followed by a quiet period of that length reaches the task.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.text.StringsKt;

import java.util.Timer;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchFragment fragment;

    public SearchTextWatcher(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String query = StringsKt.trim(String.valueOf(editable)).toString();
        SearchFragment searchFragment = this.fragment;
        searchFragment.query = query;
        // A cancelled Timer cannot schedule again, so a fresh Timer replaces it each time.
        searchFragment.searchTimer.cancel();
        (searchFragment.searchTimer = new Timer()).schedule(new SearchDelayTask(searchFragment, 1), searchFragment.debounceDelayMs);
        searchFragment.updateClearButton();
    }

    /**
     * Only the final text matters, so the before- and during-change callbacks do nothing.
     */
    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
