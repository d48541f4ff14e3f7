/*
 * Supplies the Cast framework configuration: it builds notification options with four media
 * actions, two of them picked for the compact view, wraps them in media options that open
 * ExpandedControlsActivity, enables a launch config, and returns everything in one CastConfig with
 * the default analytics type sets. No additional session providers are offered.
 */
package com.android.app.cast;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import app.util.StringJoins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import picker.ImagePickerOptions;

import launch.LaunchConfig;
import launch.LaunchConfigFactory;

import session.CastConfig;
import session.CustomTypeSet;
import session.PredefinedTypeSet;

import media.MediaConfig;
import media.NotificationConfig;
import media.NotificationConfigBuilder;

import support.Helpers;

import text.LocaleFormat;

public final class CastOptionsProvider implements OptionsProvider {

    public CastConfig getCastOptions(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        NotificationConfigBuilder optionsBuilder = new NotificationConfigBuilder();
        List actionList = Helpers.listOf(new String[]{"com.google.android.gms.cast.framework.action.REWIND", "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK", "com.google.android.gms.cast.framework.action.FORWARD", "com.google.android.gms.cast.framework.action.STOP_CASTING"});
        // Indices into actionList for the compact notification; 1 and 2 pick TOGGLE_PLAYBACK and
        // FORWARD.
        int[] intArray = {1, 2};
        // At least two actions are needed because two compact indices are used; with four actions
        // this check passes.
        if (actionList.size() < 2) {
            Locale locale = Locale.ROOT;
            throw new IllegalArgumentException("Invalid number of compat actions: 2 > " + actionList.size() + ".");
        }
        int listSize = actionList.size();
        // Each compact index must lie in [0, size - 1]; with size 4 the range is [0, 3], so both 1
        // and 2 are accepted.
        for (int i = 0; i < 2; i++) {
            int index = intArray[i];
            if (index < 0 || index >= listSize) {
                Locale locale = Locale.ROOT;
                throw new IllegalArgumentException(StringJoins.concat("Index ", index, " in compatActionIndices out of range: [0, ", listSize - 1, "]"));
            }
        }
        // The builder gets its own copies of the action list and the index array.
        optionsBuilder.actions = new ArrayList(actionList);
        optionsBuilder.compatActionIndices = Arrays.copyOf(intArray, 2);
        optionsBuilder.targetActivityClassName = ExpandedControlsActivity.class.getName();
        NotificationConfig options = optionsBuilder.build();
        NotificationConfigBuilder userOptionsBuilder = new NotificationConfigBuilder();
        userOptionsBuilder.build();
        ImagePickerOptions builder = new ImagePickerOptions();
        // Media options name the framework's media intent receiver and ExpandedControlsActivity as
        // target, carrying the notification options built above.
        MediaConfig notificationOptions = new MediaConfig("com.google.android.gms.cast.framework.media.MediaIntentReceiver", ExpandedControlsActivity.class.getName(), builder.imagePicker, options, false, true);

        LaunchConfigFactory launchFactory = new LaunchConfigFactory(15);
        LaunchConfig castOptionsBuilder = (LaunchConfig) launchFactory.config;
        castOptionsBuilder.enabled = true;
        // Throws if the factory produced no config object.
        Intrinsics.checkNotNullExpressionValue(castOptionsBuilder, "build(...)");

        ArrayList sessionProviders = new ArrayList();
        Locale currentLocale = Locale.getDefault();
        Pattern pattern = LocaleFormat.PATTERN;
        StringBuilder sb = new StringBuilder(20);
        sb.append(currentLocale.getLanguage());
        String country = currentLocale.getCountry();
        if (!TextUtils.isEmpty(country)) {
            sb.append('-');
            sb.append(country);
        }
        String variant = currentLocale.getVariant();
        if (!TextUtils.isEmpty(variant)) {
            sb.append('-');
            sb.append(variant);
        }
        ArrayList uiConfigs = new ArrayList();
        // Fails with a NullPointerException when the static fallback default is missing, before
        // any CastConfig is built.
        if (CastConfig.DEFAULT_FALLBACK == null) {
            throw new NullPointerException("use Optional.orNull() instead of Optional.or(null)");
        }
        PredefinedTypeSet castAnalyticsPredefinedTypes = CastConfig.DEFAULT_PREDEFINED_TYPES;
        CustomTypeSet castAnalyticsCustomTypes = CastConfig.DEFAULT_CUSTOM_TYPES;
        // The value 0.05000000074505806 is the float 0.05 widened to double.
        return new CastConfig("CC1AD845", sessionProviders, false, castOptionsBuilder, true, notificationOptions, true, 0.05000000074505806d, false, false, false, uiConfigs, true, false, castAnalyticsPredefinedTypes, castAnalyticsCustomTypes);
    }

    public List<SessionProvider> getAdditionalSessionProviders(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        // Returns null rather than a list, so no additional session providers are supplied.
        return null;
    }
}
