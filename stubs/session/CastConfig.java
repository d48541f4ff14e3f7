// Stand-in for the Cast framework's CastOptions (hidden constructor and defaults) under the renamed
// name that com.android.app.cast.CastOptionsProvider builds (play-services-cast-framework cannot
// run here). It is a CastOptions (stand-in) with the values passed.
package session;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

import java.util.List;

public final class CastConfig extends CastOptions {
    /** Guava's Optional.absent() default of the analytics-type settings: present, never null. */
    public static final Object DEFAULT_FALLBACK = new Object();
    public static final PredefinedTypeSet DEFAULT_PREDEFINED_TYPES = new PredefinedTypeSet();
    public static final CustomTypeSet DEFAULT_CUSTOM_TYPES = new CustomTypeSet();

    public final List supportedNamespaces;
    public final double volumeDeltaBeforeIceCreamSandwich;

    public CastConfig(String receiverApplicationId, List supportedNamespaces, boolean stopReceiverApplicationWhenEndingSession,
                      LaunchOptions launchOptions, boolean resumeSavedSession, CastMediaOptions castMediaOptions,
                      boolean enableReconnectionService, double volumeDeltaBeforeIceCreamSandwich, boolean enableIpv6Support,
                      boolean outputSwitcherEnabled, boolean remoteToLocalEnabled, List uiConfigs, boolean sessionTransferEnabled,
                      boolean sessionTransferToRemote, PredefinedTypeSet predefinedTypes, CustomTypeSet customTypes) {
        this.applicationId = receiverApplicationId;
        this.supportedNamespaces = supportedNamespaces;
        this.launchOptions = launchOptions;
        this.recoverSessions = resumeSavedSession;
        this.castMediaOptions = castMediaOptions;
        this.volumeDeltaBeforeIceCreamSandwich = volumeDeltaBeforeIceCreamSandwich;
        this.outputSwitcherEnabled = outputSwitcherEnabled;
    }
}
