// Stand-in for the Cast analytics listener that stores the status-code dictionaries, under the
// renamed name that DispatchingWrapper registers.
package analytics;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.internal.cast.AnalyticsClient;
import com.google.android.gms.tasks.OnSuccessListener;

public final class StatusCodesListener implements OnSuccessListener<Object> {
    public final AnalyticsClient client;
    public final String packageName;
    public final int sessionMode;
    public final SharedPreferences prefs;
    public Bundle dictionaries;

    public StatusCodesListener(AnalyticsClient client, String packageName, int sessionMode, SharedPreferences prefs) {
        this.client = client;
        this.packageName = packageName;
        this.sessionMode = sessionMode;
        this.prefs = prefs;
    }

    @Override
    public void onSuccess(Object result) {
        dictionaries = (Bundle) result;
    }
}
