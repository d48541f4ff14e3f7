/*
 * Screen that lists providers passed as JSON through the launching intent. onCreate inflates the
 * layout, binds its five child views by ID, parses the INTENT_DATA extra into a provider list and
 * hands off to setupViews, which sets the title from INTENT_TITLE, wires the back button and shows
 * either the list or an empty-state view. binding and providers must both be set before setupViews
 * runs, and each read re-checks them. Parse failures appear in a Snackbar instead of crashing, and
 * loadContent just closes the screen.
 */
package com.android.app.activities;

import com.google.android.material.snackbar.Snackbar;
import common.ClickAction;

import utils.AppUtils;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.player.CastBaseActivity;
import app.player.ItemClickHandler;
import app.ui.adapter.MediaAdapter;

import com.android.app.R;
import com.android.app.models.Provider;
import com.android.app.models.Providers;

import java.util.Collection;
import java.util.List;

import com.android.app.databinding.ActivityProvidersBinding;

import com.google.gson.Gson;


public final class ProvidersActivity extends CastBaseActivity {

    /**
     * Set once in onCreate after every required view is found; unset before then.
     */
    public ActivityProvidersBinding binding;
    /**
     * Replaced by an empty list when the parsed provider list is null, so it is never null once
     * setupViews runs.
     */
    public List providers;
    /**
     * Created only for a non-empty provider list, so it stays unset when there are no providers.
     */
    public MediaAdapter providersAdapter;
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    /**
     * Requires binding and providers to be set; every field read below throws an
     * uninitialized-property exception naming the field if it is not.
     */
    public final void setupViews() {
        ActivityProvidersBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) binding.backButton).setOnClickListener(new ClickAction(6, this));
        ActivityProvidersBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = (TextView) binding2.title;
        Bundle extras = getIntent().getExtras();
        // With no extras the title is set to null, which leaves the TextView empty.
        textView.setText(extras != null ? extras.getString("INTENT_TITLE") : null);
        ActivityProvidersBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) binding3.list;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "providersList");
        List list = this.providers;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("providers");
            throw null;
        }
        // The list and noContent get opposite visibility from the same emptiness test: three
        // providers show the list and hide noContent, zero providers do the reverse.
        AppUtils.setVisible(recyclerView, !((Collection) list).isEmpty());

        ActivityProvidersBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout linearLayout = (LinearLayout) binding4.noContent;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "noContent");
        List list2 = this.providers;
        if (list2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("providers");
            throw null;
        }
        AppUtils.setVisible(linearLayout, list2.isEmpty());

        List list3 = this.providers;
        if (list3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("providers");
            throw null;
        }
        // The adapter is built and attached only here, so an empty list leaves the RecyclerView
        // hidden and without an adapter.
        if (!((Collection) list3).isEmpty()) {
            ProvidersActivity providersActivity = this;
            MediaAdapter mediaAdapter = new MediaAdapter(2, new ItemClickHandler(6, providersActivity));
            this.providersAdapter = mediaAdapter;
            ActivityProvidersBinding binding5 = this.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) binding5.list).setAdapter(mediaAdapter);
            ActivityProvidersBinding binding6 = this.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) binding6.list).setNestedScrollingEnabled(false);
            MediaAdapter adapter = this.providersAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("providersAdapter");
                throw null;
            }
            List list4 = this.providers;
            if (list4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("providers");
                throw null;
            }
            adapter.submitList(list4);
        }
    }

    @Override
    public final void loadContent() {
        // Overridden to close the activity rather than load anything.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_providers, null, false);

        // i always holds the ID being looked up, so a null from any findChildViewById falls
        // through to the error below naming that ID; a layout lacking no_content yields Missing
        // required view with ID: followed by its resource name.
        int i = R.id.backArrow;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.backArrow);
        if (imageView != null) {
            i = R.id.no_content;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.no_content);
            if (linearLayout != null) {
                i = R.id.providersList;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.providersList);
                if (recyclerView != null) {
                    i = R.id.toolBarLayout;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.toolBarLayout);
                    if (constraintLayout != null) {
                        i = R.id.tvToolbarTitle;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvToolbarTitle);
                        if (textView != null) {
                            // Reached only when all five views exist; the inflated view itself
                            // serves as the binding's root.
                            this.binding = new ActivityProvidersBinding((ConstraintLayout) inflate, imageView, linearLayout, recyclerView, constraintLayout, textView);
                            // Content is set before parsing so the Snackbar in the catch block has
                            // an attached root to show on.
                            setContentView(inflate);
                            try {
                                Gson jsonMapper = new Gson();
                                Bundle extras = getIntent().getExtras();
                                // A missing extra gives null, for which Gson returns null, and the
                                // getProviders call then throws into the catch block.
                                String string = extras != null ? extras.getString("INTENT_DATA") : null;
                                List<Provider> providers = ((Providers) jsonMapper.fromJson(string, Providers.class)).getProviders();
                                // A null provider list becomes an empty one, which makes
                                // setupViews show the empty-state view.
                                if (providers == null) {
                                    providers = Collections.emptyList();
                                }
                                this.providers = providers;
                                setupViews();
                            } catch (Exception e) {
                                // Exceptions from parsing or setupViews are shown, not rethrown;
                                // String.valueOf renders a missing message as null.
                                String message = String.valueOf(e.getMessage());
                                ActivityProvidersBinding currentBinding = this.binding;
                                if (currentBinding != null) {
                                    // -1 is Snackbar.LENGTH_SHORT.
                                    Snackbar.make((ConstraintLayout) currentBinding.root, message, -1).show();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            // Returning here skips the missing-view error, which is reached only
                            // when a lookup above failed.
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        throw new NullPointerException(concat);
    }
}
