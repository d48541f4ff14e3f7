// Stand-in for androidx.credentials.playservices.CredentialProviderPlayServicesImpl
// (credentials-play-services-auth), whose work is done by the Google Play services app, a host
// that can't be had here. androidx.credentials finds it the same way: by the class name in the
// manifest meta-data "androidx.credentials.CREDENTIAL_PROVIDER_KEY" of a service
// (CredentialProviderMetadataHolder). It answers a Google ID request with a GoogleIdTokenCredential
// for an account on this device: the first "com.google" account of the AccountManager, else the
// device's local account.
package androidx.credentials.playservices;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.net.Uri;
import android.os.CancellationSignal;
import android.util.Base64;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialOption;
import androidx.credentials.CredentialProvider;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnsupportedException;
import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.Executor;

public final class CredentialProviderPlayServicesImpl implements CredentialProvider {
    /** The device's own account when the AccountManager holds no Google account. */
    static final String LOCAL_ACCOUNT = "local.user@localhost";
    static final String LOCAL_NAME = "Local User";

    private final Context context;

    public CredentialProviderPlayServicesImpl(Context context) {
        this.context = context;
    }

    /**
     * Always reports available, unlike the library, which first checks that Google Play services
     * is usable on the device.
     */
    @Override
    public boolean isAvailableOnDevice() {
        return true;
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
                                Executor executor, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            executor.execute(() -> callback.onError(new GetCredentialCancellationException("The request was cancelled")));
            return;
        }
        for (CredentialOption option : request.getCredentialOptions()) {
            String audience;
            String nonce;
            if (option instanceof GetGoogleIdOption) {
                audience = ((GetGoogleIdOption) option).getServerClientId();
                nonce = ((GetGoogleIdOption) option).getNonce();
            } else {
                continue;
            }
            GoogleIdTokenCredential credential;
            try {
                credential = credentialFor(audience, nonce);
            } catch (JSONException e) {
                executor.execute(() -> callback.onError(new NoCredentialException(e.getMessage())));
                return;
            }
            executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
            return;
        }
        executor.execute(() -> callback.onError(new NoCredentialException("No credentials available")));
    }

    /** The device account and an ID token (a JWT without signature) naming it for the audience. */
    private GoogleIdTokenCredential credentialFor(String audience, String nonce) throws JSONException {
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        String email = accounts.length > 0 ? accounts[0].name : LOCAL_ACCOUNT;
        String name = accounts.length > 0 ? email.substring(0, Math.max(email.indexOf('@'), 0)) : LOCAL_NAME;
        if (name.isEmpty()) {
            name = email;
        }
        String subject = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString();
        long now = System.currentTimeMillis() / 1000;
        // The token carries "alg" "none" and an empty signature part, unlike Google-issued ID
        // tokens, which are signed.
        JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
        JSONObject claims = new JSONObject()
                .put("iss", "https://accounts.google.com")
                .put("aud", audience)
                .put("sub", subject)
                .put("email", email)
                .put("email_verified", true)
                .put("name", name)
                .put("iat", now)
                .put("exp", now + 3600);
        if (nonce != null) {
            claims.put("nonce", nonce);
        }
        String idToken = encode(header) + "." + encode(claims) + ".";
        return new GoogleIdTokenCredential(email, idToken, name, null, null, (Uri) null, null);
    }

    private static String encode(JSONObject json) {
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal cancellationSignal,
                                   Executor executor, CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        // Always fails as unsupported, unlike the library, which creates password and passkey
        // credentials through Google Play services.
        executor.execute(() -> callback.onError(new CreateCredentialUnsupportedException("Creating credentials is not supported")));
    }

    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal cancellationSignal,
                                  Executor executor, CredentialManagerCallback<Void, ClearCredentialException> callback) {
        // Reports success without clearing any state, whereas the library signs the user out
        // through Google Play services.
        executor.execute(() -> callback.onResult(null));
    }
}
