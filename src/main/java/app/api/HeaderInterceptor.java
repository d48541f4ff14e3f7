/*
 * Adds a fixed set of JSON, OS, app and device headers to every outgoing request, then passes the
 * rebuilt request down the OkHttp chain.
 */
package app.api;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.io.IOException;

import com.android.app.MainApp;
import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        
        Request.Builder builder = request.newBuilder();
        builder.addHeader("Accept", "application/json");
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("os-version", String.valueOf(Build.VERSION.SDK_INT));
        builder.addHeader("app-id", "com.example.android");
        builder.addHeader("app-version", "102");
        // OneSignal device id, empty when it cannot be read
        String playerId;
        // Any failure reading the OneSignal device state falls back to an empty os-id header
        // instead of failing the request. This includes a null state or a null user id, which the
        // null checks turn into exceptions.
        try {
            OSDeviceState state = OneSignal.getDeviceState();
            Intrinsics.checkNotNull(state);
            playerId = state.getUserId();
            Intrinsics.checkNotNull(playerId);
        } catch (Exception e) {
            playerId = "";
        }
        builder.addHeader("os-id", playerId);
        // Read on every request from the secure settings through MainApp.appContext, which must
        // already be set.
        String deviceId = Settings.Secure.getString(MainApp.appContext.getContentResolver(), "android_id");
        builder.addHeader("device-id", deviceId);
        Request newRequest = builder.build();
        
        return chain.proceed(newRequest);
    }
}
