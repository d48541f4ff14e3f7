/*
 * Gathers many small roles behind one class: kind picks which role an instance plays and payload
 * holds the object that role works on. Each method casts payload to the type its role needs, so a
 * mismatch fails with ClassCastException. For image loading it builds model loaders and fetchers,
 * pooled DecodeJob or digest objects, and copies streams to files through a pooled buffer. For
 * casting it sends binder requests, checks queue items, drives seek bar controllers and forwards
 * failures. When a flags fetch succeeds, it sets up session and feature usage analytics.
 */
package cast.session;

import analytics.StatusCodesListener;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;

import androidx.core.util.Pools.Pool;

import api.CallBuilder;
import api.ConnectionFailureHandler;
import api.RemoteCall;

import backends.Destinations;

import binder.BinderClient;
import binder.BinderProxy;
import binder.ParcelCodec;
import binder.RemoteService;
import binder.ResultCallback;
import binder.ServiceRequest;

import cast.CastApiClient;
import cast.CastClient;
import cast.CastService;
import cast.Logger;
import cast.StatusCodesCall;

import channel.ChannelController;

import client.AnyClient;
import client.ConnectionFailedListener;
import client.TelemetryRecord;

import com.android.app.cast.ExpandedControlsActivity;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory;
import com.bumptech.glide.load.model.ByteArrayLoader.Converter;
import com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory;
import com.bumptech.glide.util.pool.FactoryPools.Factory;
import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.media.widget.CastSeekBar;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.cast.SeekBarController;
import com.google.android.gms.internal.cast.FeatureUsageAnalytics;
import com.google.android.gms.internal.cast.AnalyticsClient;
import com.google.android.gms.internal.cast.EventMessage;
import com.google.android.gms.internal.cast.FeatureUsage;
import com.google.android.gms.internal.cast.SessionTransferController;
import com.google.android.gms.internal.cast.ParcelHelper;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import app.util.StringJoins;

import com.google.android.gms.common.ConnectionResult;
import common.Dependency;
import com.google.android.gms.common.Feature;

import com.google.android.datatransport.Encoding;

import framework.CastContext;
import com.google.android.gms.cast.framework.CastOptions;

import glide.AssetUriLoader;
import glide.DataUrlLoader;
import glide.DecodeJob;
import glide.FileLoader;
import glide.ModelLoader;
import glide.ModelLoaderFactory;
import glide.MultiModelLoaderFactory;
import glide.PoolableDigestContainer;
import glide.StreamOpener;
import glide.UriLoader;

import androidx.core.os.HandlerCompat;

import images.BitmapCallback;
import images.ImageTask;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Objects;

import media.CastFeatures;
import media.LaunchRequest;
import media.QueueEntry;
import media.QueueItem;
import media.SeekRequest;

import org.json.JSONException;
import org.json.JSONObject;

import parcels.ParcelUtil;

import remote.MediaClient;

import telemetry.TelemetryClient;
import telemetry.TelemetryService;

import transport.TransportRuntime;

import android.util.Pair;

import ui.ProgressRange;
import ui.UiController;

// One class behind many callbacks and factories; kind selects which role an instance plays.
public final class DispatchingWrapper implements Factory, ModelLoaderFactory, AssetFetcherFactory, Converter, Encoder, LocalUriFetcherFactory, BitmapCallback, OnSuccessListener, RemoteCall, ConnectionFailedListener, OnFailureListener {
    /**
     * Read by the switches in the int constructor, accept, build(MultiModelLoaderFactory), create
     * and performAction. Any value a switch does not list takes that switch's default branch;
     * methods without a switch ignore kind entirely.
     */
    public final int kind;
    /**
     * Methods without a kind switch, such as encode or seekToProgress, cast this directly, so the
     * instance must have been built with the payload type that method expects.
     */
    public final Object payload;

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so checked exceptions such as a remote failure
        // escape without being declared or wrapped. The RuntimeException return type is never
        // produced; it only lets callers write throw rethrow(th) so the compiler sees the branch
        // end.
        throw (T) thrown;
    }

    /**
     * A null value fails fast with NullPointerException. A CharSequence is returned as it is, so a
     * StringBuilder stays mutable behind the result; any other object is turned into its toString
     * text.
     */
    public static final CharSequence asCharSequence(Object value) {
        Objects.requireNonNull(value);
        return value instanceof CharSequence ? (CharSequence) value : value.toString();
    }

    public DispatchingWrapper() {
        // Kind 29 matches no case in any switch here, so such an instance takes each default
        // branch; its payload is a comma, a newline and two spaces.
        this.kind = 29;
        this.payload = ",\n  ";
    }

    public DispatchingWrapper(ExpandedControlsActivity activity) {
        this.kind = 21;
        this.payload = activity;
    }

    public DispatchingWrapper(UiController controller) {
        this.kind = 20;
        this.payload = controller;
    }

    /**
     * Same effect as the (Object, int) constructor; only the argument order differs.
     */
    public DispatchingWrapper(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    public DispatchingWrapper(JSONObject json) throws JSONException {
        this.kind = 16;
        // QueueItem parses the JSON, so malformed input throws JSONException and no instance is
        // made. The kind matches the MediaInfo constructor, and both payloads are what
        // validateMediaLoadRequest checks.
        this.payload = new QueueItem(json);
    }

    public DispatchingWrapper(MediaInfo mediaInfo) {
        this.kind = 16;
        this.payload = new QueueItem(mediaInfo, 0, true, Double.NaN, Double.POSITIVE_INFINITY, 0.0d, null, null);
    }

    public DispatchingWrapper(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Kinds 5, 15, 9 and 12 get their own payloads; every other kind gets a Handler on the main
     * looper. The reflective exceptions in the throws clause are caught inside and do not leave
     * this constructor.
     */
    public DispatchingWrapper(int i) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        this.kind = i;
        Handler handler = null;
        switch (i) {
            case 5:
                this.payload = new ArrayDeque();
                return;
            case 15:
                QueueEntry entry = new QueueEntry();
                // The entry's fields are set to zero and null here, so its starting state does not
                // rely on what the QueueEntry constructor assigns.
                entry.type = 0;
                entry.first = null;
                entry.second = null;
                entry.third = null;
                entry.amount = 0.0d;
                this.payload = entry;
                return;
            default:
                Looper mainLooper = Looper.getMainLooper();
                // On API 28 and later HandlerCompat builds an asynchronous handler. Older releases
                // offer Handler(Looper, Callback, boolean) only as a non-public constructor, so it
                // is reached by reflection with a null callback and TRUE as the async flag.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerCompat.createAsync(mainLooper);
                } else {
                    try {
                        handler = (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        // If that constructor cannot be found or called, a plain main-looper
                        // handler is used instead. Construction still succeeds, but its messages
                        // are not marked asynchronous.
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // Here the constructor ran and threw: unchecked causes and errors are
                        // rethrown unchanged, and a checked cause is wrapped in RuntimeException.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        }
                        if (cause instanceof Error) {
                            throw ((Error) cause);
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.payload = handler;
                return;
            case 9:
                // The opener is given this wrapper itself along with 10; build later passes this
                // same opener to DataUrlLoader for kind 9.
                this.payload = new StreamOpener(10, this);
                return;
            case 12:
                this.payload = new StreamOpener((Object) null);
                return;
        }
    }

    @Override
    public final Class getDataClass() {
        // Every kind reports InputStream, matching what convert returns, what encode reads and
        // what the stream fetchers built below produce.
        return InputStream.class;
    }

    @Override
    public final void accept(AnyClient client, Object callback) {
        // Kind 23 needs a LaunchRequest payload and a CastClient, and kind 24 a TelemetryRecord,
        // which may be null, and a TelemetryClient. Any other kind needs a ServiceRequest and a
        // BinderClient. In every branch callback must be a TaskCompletionSource.
        Object target = payload;
        switch (kind) {
            case 23:
                try {
                    CastClient castClient = (CastClient) client;
                    TaskCompletionSource source = (TaskCompletionSource) callback;
                    BinderProxy service = (CastService) castClient.getService();
                    LaunchOptions options = ((LaunchRequest) target).options;
                    // Two one-way transactions go out in order: code 18 carrying the launch
                    // options, then an empty request with code 17 on a freshly fetched service.
                    // The task is completed with null as soon as both are sent, without waiting
                    // for any reply.
                    Parcel parcel = service.obtainRequest();
                    ParcelHelper.write(parcel, options);
                    service.transactOneway(parcel, 18);
                    BinderProxy service2 = (CastService) castClient.getService();
                    service2.transactOneway(service2.obtainRequest(), 17);
                    source.setResult(null);
                    return;
                } catch (Throwable th) {
                    // Any throwable, including a binder failure, reaches the caller unchanged, and
                    // the task is left without a result.
                    throw rethrow(th);
                }
            case 24:
                try {
                    TelemetryClient telemetryClient = (TelemetryClient) client;
                    TaskCompletionSource source = (TaskCompletionSource) callback;
                    BinderProxy service = (TelemetryService) telemetryClient.getService();
                    TelemetryRecord record = (TelemetryRecord) target;
                    Parcel parcel = Parcel.obtain();
                    // The parcel is written by hand: the interface token, then a presence flag of
                    // 1 followed by the record, or only 0 when the record is null, so the receiver
                    // can tell the two apart.
                    parcel.writeInterfaceToken(service.descriptor);
                    int marker = ParcelUtil.INIT;
                    if (record == null) {
                        parcel.writeInt(0);
                    } else {
                        parcel.writeInt(1);
                        record.writeToParcel(parcel, 0);
                    }
                    try {
                        // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed. The finally
                        // block recycles the request parcel even if transact throws, and the task
                        // is completed only after the call returns normally.
                        service.remote.transact(1, parcel, null, 1);
                    } finally {
                        parcel.recycle();
                    }
                    source.setResult(null);
                    return;
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            default:
                try {
                    ServiceRequest request = (ServiceRequest) target;
                    BinderClient binderClient = (BinderClient) client;
                    TaskCompletionSource source = (TaskCompletionSource) callback;
                    // getClass forces a NullPointerException on a null request before any binder
                    // work starts.
                    request.getClass();
                    // This branch never sets a result itself: the task source goes into
                    // ResultCallback. The parcel carries that callback's binder first and then the
                    // request name, and is sent with code 2.
                    ResultCallback resultCallback = new ResultCallback(source);
                    BinderProxy service = (RemoteService) binderClient.getService();
                    Parcel parcel = service.newRequest();
                    int marker = ParcelCodec.INIT;
                    parcel.writeStrongBinder(resultCallback);
                    parcel.writeString(request.name);
                    service.transact(parcel, 2);
                    return;
                } catch (Throwable th) {
                    throw rethrow(th);
                }
        }
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        Object target = payload;
        switch (kind) {
            case 7:
                return new AssetUriLoader((AssetManager) target, this);
            case 9:
                return new DataUrlLoader(1, (StreamOpener) target);
            case 11:
                return new UriLoader(this);
            // Every unlisted kind needs a StreamOpener payload, or the cast fails.
            default:
                return new FileLoader((StreamOpener) target);
        }
    }

    @Override
    public final boolean encode(Object obj, File file, Options options) {
        InputStream inputStream = (InputStream) obj;
        ArrayPool arrayPool = (ArrayPool) this.payload;
        // Asks the pool for a 65536-byte (64 KiB) array of bytes to copy through.
        byte[] buffer = (byte[]) arrayPool.get(65536, byte[].class);
        OutputStream fileOutputStream = null;
        boolean z = false;
        boolean completed;
        try {
            try {
                fileOutputStream = new FileOutputStream(file);
                while (true) {
                    int read = inputStream.read(buffer);
                    // read returns -1 only at end of stream. Short reads are fine, because only
                    // the first read bytes of the buffer are written.
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                // Closing inside the try means a failing flush or close also counts as an
                // IOException and returns false.
                fileOutputStream.close();
                completed = true;
            } catch (IOException e) {
                if (Log.isLoggable("StreamEncoder", 3)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
                }
                completed = false;
            }
        } catch (Throwable th) {
            // The stream is still null when opening the file itself threw.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            arrayPool.put(buffer);
            throw th;
        }
        if (completed) {
            try {
                fileOutputStream.close();
            } catch (IOException ignored) {
            }
            arrayPool.put(buffer);
            return true;
        }
        // A null stream here means the FileOutputStream constructor failed, for example because
        // the file's directory does not exist.
        if (fileOutputStream != null) {
            try {
                fileOutputStream.close();
            } catch (IOException ignored) {
            }
        }
        arrayPool.put(buffer);
        return z;
    }

    @Override
    public final com.bumptech.glide.load.data.DataFetcher build(Uri uri) {
        // Serves the kind 11 role set up in build: the ContentResolver payload opens the local uri
        // as a stream.
        return new com.bumptech.glide.load.data.StreamLocalUriFetcher((ContentResolver) this.payload, uri);
    }

    @Override
    public final com.bumptech.glide.load.data.DataFetcher buildFetcher(AssetManager assetManager, String path) {
        // Uses the AssetManager handed in by the loader rather than payload; a kind 7 wrapper's
        // payload only reaches AssetUriLoader.
        return new com.bumptech.glide.load.data.StreamAssetPathFetcher(assetManager, path);
    }

    /**
     * Runs the checks in order, throws IllegalArgumentException on the first that fails, and
     * otherwise returns the same item. A NaN startTime passes and only a negative one fails, so
     * -1.0 throws while NaN does not. playbackDuration may be anything but NaN, including negative
     * or infinite. preloadTime must be a number of zero or more, so 0.0 passes while NaN or -0.5
     * throw.
     */
    public final QueueItem validateMediaLoadRequest() {
        Object obj = this.payload;
        QueueItem item = (QueueItem) obj;
        if (item.media == null) {
            throw new IllegalArgumentException("media cannot be null.");
        }
        if (!Double.isNaN(item.startTime) && item.startTime < 0.0d) {
            throw new IllegalArgumentException("startTime cannot be negative or NaN.");
        }
        if (Double.isNaN(item.playbackDuration)) {
            throw new IllegalArgumentException("playbackDuration cannot be NaN.");
        }
        if (Double.isNaN(item.preloadTime) || item.preloadTime < 0.0d) {
            throw new IllegalArgumentException("preloadTime cannot be negative or Nan.");
        }
        return (QueueItem) obj;
    }

    @Override
    public final Object convert(byte[] data) {
        // The stream reads over the whole array. ByteArrayInputStream keeps a reference rather
        // than a copy, so later changes to data show through.
        return new ByteArrayInputStream(data);
    }

    @Override
    public final Object create() {
        switch (this.kind) {
            case 4:
                Pair tuple = (Pair) this.payload;
                return new DecodeJob((Dependency) tuple.first, (Pool) tuple.second);
            default:
                try {
                    return new PoolableDigestContainer(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    /**
     * With true, every seek bar controller in the UiController's set is refreshed. With false
     * nothing changes, and getClass only forces a NullPointerException on a null payload.
     */
    public final void setAllActive(boolean active) {
        UiController controller = (UiController) this.payload;
        if (active) {
            for (SeekBarController bound : (HashSet<SeekBarController>) controller.controllers) {
                controller.progressRange.getStartPosition();
                bound.refresh();
            }
        } else {
            controller.getClass();
        }
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // Hands the bitmap to the ImageTask payload with code 3; nothing here checks the bitmap,
        // so whatever the loader delivered is passed on.
        ImageTask task = (ImageTask) this.payload;
        Logger logger = ImageTask.LOG;
        task.deliver(bitmap, 3);
    }

    public final void performAction() {
        switch (this.kind) {
            // Kind 21 refreshes the activity. Every other kind needs a ChannelController payload
            // and sends it an EventMessage built from Pair(3, 0).
            case 21:
                ((ExpandedControlsActivity) this.payload).updateControls();
                break;
            default:
                Pair tuple = new Pair(3, 0);
                EventMessage message = new EventMessage(tuple);
                ChannelController.dispatch((ChannelController) this.payload, message);
                break;
        }
    }

    public final void seekToProgress(CastSeekBar castSeekBar) {
        // Every seek bar controller is marked as seeking and refreshed before the session check,
        // so the bars update even when no seek is sent. The bar's progress is an offset from the
        // range start: a start of 30000 with progress 5000 gives position 35000. The seek is
        // flagged live only when the client is live and the range allows that position; with no
        // media client or no session nothing is sent.
        UiController controller = (UiController) this.payload;
        controller.getClass();
        int progress = castSeekBar.getProgress();
        for (SeekBarController bound : (HashSet<SeekBarController>) controller.controllers) {
            bound.seeking = true;
            bound.refresh();
        }
        MediaClient mediaClient = controller.getMediaClient();
        if (mediaClient == null || !mediaClient.hasSession()) {
            return;
        }
        ProgressRange range = controller.progressRange;
        long position = range.getStartPosition() + ((long) progress);
        boolean z = mediaClient.isLive() && range.canSeekLive(position);
        mediaClient.seek(new SeekRequest(position, 0, z, null));
    }

    /**
     * Passes the result unchanged to the ConnectionFailureHandler payload.
     */
    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        ((ConnectionFailureHandler) this.payload).onConnectionFailed(result);
    }

    @Override
    public final void onFailure(Exception exc) {
        SessionTransferController store = (SessionTransferController) this.payload;
        store.getClass();
        Logger logger = SessionTransferController.LOG;
        // The exception goes to Log.w as its throwable argument, so its stack trace is kept in the
        // log.
        Log.w(logger.tag, logger.format("Fail to store SessionState", new Object[0]), exc);
        // The failure is not rethrown; it is logged and then store.transferFailed(100) runs.
        store.transferFailed(100);
    }

    @Override
    public final void onSuccess(Object obj) {
        // Payload is the CastContext and obj the fetched flags Bundle. Bundle keys switch session
        // analytics and feature usage analytics on separately, and one AnalyticsClient built from
        // the context's state serves both.
        CastContext castContext = (CastContext) this.payload;
        BaseBundle baseBundle = (Bundle) obj;
        Logger logger = CastContext.LOG;
        // Everything below is skipped while AnalyticsClient.enabled is false.
        if (AnalyticsClient.enabled) {
            Context context = castContext.context;
            CastApiClient apiClient = castContext.apiClient;
            CastOptions options = castContext.options;
            SessionTransferController sessionStore = castContext.sessionStore;
            com.google.android.gms.internal.cast.SessionTransferState metrics = castContext.metrics;
            AnalyticsClient analyticsClient = new AnalyticsClient(context, apiClient, options, sessionStore, metrics);
            // The integer mode key wins over the boolean key. A bundle with mode 2 and enabled
            // false gives 2, one with only enabled true gives 1, and one with neither key gives 0.
            int sessionMode;
            if (baseBundle.containsKey("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_MODE")) {
                sessionMode = baseBundle.getInt("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_MODE", 0);
            } else if (baseBundle.containsKey("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED")) {
                sessionMode = baseBundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED", false) ? 1 : 0;
            } else {
                sessionMode = 0;
            }
            // z is the feature usage switch. With session mode 0 and z false nothing below runs,
            // and the AnalyticsClient built above is simply dropped.
            boolean z = baseBundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_FEATURE_USAGE_ANALYTICS_ENABLED", false);
            if (sessionMode != 0 || z) {
                if (sessionMode == 0) {
                    z = true;
                }
                String packageName = context.getPackageName();
                // The preferences file is named after the app's package with this suffix appended;
                // for example, package a.b gives a.b.client_cast_analytics_data.
                String prefsName = StringJoins.concat(packageName, ".client_cast_analytics_data");
                // Bundle.getLong returns 0 for a missing key, so an absent upload mode gives 1 and
                // any nonzero value gives 2.
                analyticsClient.h = baseBundle.getLong("com.google.android.gms.cast.FLAG_FIRELOG_UPLOAD_MODE") != 0 ? 2 : 1;
                // The runtime must be initialised with the context before getInstance can return
                // it.
                TransportRuntime.initialize(context);
                analyticsClient.transport = TransportRuntime.getInstance().newFactory(Destinations.DEFAULT).getTransport("CAST_SENDER_SDK", Encoding.of("proto"), com.google.android.gms.internal.cast.AnalyticsEventTransformer.INSTANCE);
                // Without the bucket size key, the client keeps whatever value e already held.
                if (baseBundle.containsKey("com.google.android.gms.cast.FLAG_ANALYTICS_LOGGING_BUCKET_SIZE")) {
                    analyticsClient.e = baseBundle.getLong("com.google.android.gms.cast.FLAG_ANALYTICS_LOGGING_BUCKET_SIZE");
                }
                SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(prefsName, 0);
                if (sessionMode != 0) {
                    // Session analytics asks the service for both status-code dictionaries. The
                    // call requires the STATUS_CODES feature and does not try to auto-resolve. Its
                    // result is delivered on the main thread to a listener that also receives the
                    // client, package name, mode and preferences.
                    String[] dictionaryKeys = {"com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_ERROR", "com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_CHANGE_REASON"};
                    CallBuilder builder = new CallBuilder();
                    builder.call = new StatusCodesCall(apiClient, dictionaryKeys, 0);
                    builder.features = new Feature[]{CastFeatures.STATUS_CODES};
                    builder.autoResolve = false;
                    builder.methodKey = 8426;
                    apiClient.doCall(0, builder.build()).addOnSuccessListener(TaskExecutors.MAIN_THREAD, new StatusCodesListener(analyticsClient, packageName, sessionMode, sharedPreferences));
                }
                if (z) {
                    Preconditions.checkNotNull(sharedPreferences);
                    Logger trackerLogger = FeatureUsageAnalytics.LOG;
                    FeatureUsageAnalytics tracker;
                    // The tracker is a process-wide singleton created under the class lock. Only
                    // the first call's preferences, client and package name are used, and later
                    // calls reuse that instance.
                    synchronized (FeatureUsageAnalytics.class) {
                        if (FeatureUsageAnalytics.instance == null) {
                            FeatureUsageAnalytics.instance = new FeatureUsageAnalytics(sharedPreferences, analyticsClient, packageName);
                        }
                        tracker = FeatureUsageAnalytics.instance;
                    }
                    HashSet features = tracker.detectedFeatures;
                    SharedPreferences trackerPrefs = tracker.prefs;
                    String savedVersion = trackerPrefs.getString("feature_usage_sdk_version", null);
                    String savedPackage = trackerPrefs.getString("feature_usage_package_name", null);
                    // Both sets and the last report time are reset before reloading from
                    // preferences, so repeated calls do not pile up features.
                    features.clear();
                    HashSet reportedFeatures = tracker.reportedFeatures;
                    reportedFeatures.clear();
                    tracker.lastReportTime = 0L;
                    String sdkVersion = FeatureUsageAnalytics.SDK_VERSION;
                    boolean sameVersion = sdkVersion.equals(savedVersion);
                    String trackedPackage = tracker.packageName;
                    // Stored entries are reused only when this same SDK version wrote them for
                    // this same package. Otherwise every timestamp and the last report time are
                    // wiped, and the current version and package are saved.
                    if (sameVersion && trackedPackage.equals(savedPackage)) {
                        tracker.lastReportTime = trackerPrefs.getLong("feature_usage_last_report_time", 0L);
                        long now = System.currentTimeMillis();
                        HashSet expiredKeys = new HashSet();
                        for (String key : trackerPrefs.getAll().keySet()) {
                            if (key.startsWith("feature_usage_timestamp_")) {
                                long timestamp = trackerPrefs.getLong(key, 0L);
                                // A timestamp of 0, or one at most 1209600000 ms (14 days) old, is
                                // kept. A key stamped 15 days ago is queued for removal whatever
                                // its subtype, and a future timestamp gives a negative age and is
                                // kept too.
                                if (timestamp == 0 || now - timestamp <= 1209600000) {
                                    // Reported features go into both sets and detected ones only
                                    // into features. Names that FeatureUsageAnalytics.featureOf does not
                                    // recognise are skipped.
                                    if (key.startsWith("feature_usage_timestamp_reported_feature_")) {
                                        // Both subtype prefixes are 41 characters long, so
                                        // substring(41) leaves just the feature name; for example,
                                        // feature_usage_timestamp_detected_feature_X gives X.
                                        FeatureUsage reported = FeatureUsageAnalytics.featureOf(key.substring(41));
                                        if (reported == null) {
                                            continue;
                                        } else {
                                            reportedFeatures.add(reported);
                                            features.add(reported);
                                        }
                                    } else if (key.startsWith("feature_usage_timestamp_detected_feature_")) {
                                        FeatureUsage detected = FeatureUsageAnalytics.featureOf(key.substring(41));
                                        if (detected == null) {
                                            continue;
                                        } else {
                                            features.add(detected);
                                        }
                                    } else {
                                        // Keys that are still fresh and carry the shared prefix
                                        // but neither subtype are left in place and ignored.
                                        continue;
                                    }
                                } else {
                                    expiredKeys.add(key);
                                }
                            }
                        }
                        // Expired keys are removed before the report task is posted. The handler
                        // and the task must already exist, or checkNotNull throws.
                        tracker.removeKeys(expiredKeys);
                        Preconditions.checkNotNull(tracker.handler);
                        Preconditions.checkNotNull(tracker.reportTask);
                        tracker.handler.post(tracker.reportTask);
                    } else {
                        HashSet staleKeys = new HashSet();
                        for (String key : trackerPrefs.getAll().keySet()) {
                            if (key.startsWith("feature_usage_timestamp_")) {
                                staleKeys.add(key);
                            }
                        }
                        staleKeys.add("feature_usage_last_report_time");
                        tracker.removeKeys(staleKeys);
                        // apply writes the new version and package asynchronously; this branch
                        // posts no report task.
                        trackerPrefs.edit().putString("feature_usage_sdk_version", sdkVersion).putString("feature_usage_package_name", trackedPackage).apply();
                    }
                    // Runs after both branches, so CAST_CONTEXT is recorded each time feature
                    // usage analytics is on.
                    FeatureUsageAnalytics.recordUsage(FeatureUsage.CAST_CONTEXT);
                }
            }
        }
    }
}
