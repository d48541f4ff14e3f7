package app.api;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import builder.RequestBuilder;

import chain.Chain;

import com.android.app.MainApp;
import com.onesignal.OSSubscriptionState;
import com.onesignal.OneSignal;
import com.onesignal.R0_2;
import com.onesignal.U0_2;
import com.onesignal.b0_2;
import com.onesignal.t1_2;

import device.DeviceState;

import headers.HeadersBuilder;

import http.HttpRequest;
import http.HttpResponse;
import http.Interceptor;

import runtime.Intrinsics;

/**
 * Adds the fixed app headers, the OneSignal player id and the Android ID to every outgoing
 * request.
 */
public final class HeaderInterceptor implements Interceptor {
    @Override
    public final HttpResponse intercept(Chain chain) {
        HttpRequest request = chain.request;
        
        RequestBuilder builder = new RequestBuilder(request);
        ((HeadersBuilder) builder.headers).add("Accept", "application/json");
        ((HeadersBuilder) builder.headers).add("Content-Type", "application/json");
        ((HeadersBuilder) builder.headers).add("os-version", String.valueOf(Build.VERSION.SDK_INT));
        ((HeadersBuilder) builder.headers).add("app-id", "com.example.android");
        ((HeadersBuilder) builder.headers).add("app-version", "102");
        // OneSignal device id, empty when it cannot be read
        String playerId;
        // Any failure here, including the null checks below throwing, leaves os-id as an empty
        // string instead of failing the request.
        try {
            Context oneSignalContext = OneSignal.b;
            DeviceState state;
            if (oneSignalContext == null) {
                t1_2.f("OneSignal.initWithContext has not been called. Could not get OSDeviceState");
                state = null;
            } else {
                OSSubscriptionState subscriptionState = OneSignal.n(oneSignalContext);
                R0_2 permissionState = OneSignal.l(OneSignal.b);
                b0_2 emailState = OneSignal.k(OneSignal.b);
                U0_2 smsState = OneSignal.m(OneSignal.b);
                state = new DeviceState(subscriptionState, permissionState, emailState, smsState);
            }
            // Throws when OneSignal has no context yet, and the catch turns that into an empty id.
            Intrinsics.checkNotNull(state);
            playerId = state.userId;
            // A device state without a user id also falls back to an empty id.
            Intrinsics.checkNotNull(playerId);
        } catch (Exception e) {
            playerId = "";
        }
        ((HeadersBuilder) builder.headers).add("os-id", playerId);
        String deviceId = Settings.Secure.getString(MainApp.appContext.getContentResolver(), "android_id");
        ((HeadersBuilder) builder.headers).add("device-id", deviceId);
        HttpRequest newRequest = builder.build();
        
        return chain.proceed(newRequest);
    }
}
