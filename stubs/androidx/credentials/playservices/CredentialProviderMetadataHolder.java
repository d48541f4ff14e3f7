// Stand-in for androidx.credentials.playservices.CredentialProviderMetadataHolder
// (credentials-play-services-auth): the service whose manifest meta-data names the credential
// provider class. It is never bound; only its manifest entry is read.
package androidx.credentials.playservices;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class CredentialProviderMetadataHolder extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
