/*
 * Signs a user in through Credential Manager with a Google ID token, then sends the token's
 * profile to the backend auth API, reporting each stage on the view model's LiveData. Setup builds
 * a one-option credential request from the web client id string resource; the returned credential
 * is checked, parsed into a GoogleUser and sent through ApiClient. Nested try blocks decide the
 * outcome: parse and backend failures set their own errors, cancellation or no available
 * credential resets to idle with no error, and other failures store the exception message.
 */
package app.fetch

import android.content.Context
import app.api.ApiClient
import com.android.app.R
import com.android.app.models.GoogleUser
import com.android.app.network.responses.AuthResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.NoCredentialException
import androidx.credentials.GetCredentialRequest
import androidx.credentials.CustomCredential
import androidx.credentials.CredentialManager
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import logging.Logger
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GoogleSignInCoroutine(
    private val viewModel: AuthViewModel,
    private val context: Context, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit
{
    // Runs on the main thread, where the LiveData is set.
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) { invoke() }

    suspend operator fun invoke() {

        val liveData = viewModel.liveData
        // Sets value directly instead of posting it, which LiveData allows only on the main
        // thread, so the plain invoke must be called there.
        liveData.value = liveData.value!!.copy(isLoading = true, data = null, error = null)

        try {
            val credentialManager =
                CredentialManager.create(context)

            // Stored on the view model and read back from it for getCredential below.
            viewModel.credentialManager = credentialManager

            val webClientId = context.getString(R.string.google_web_client_id)
            // An empty id throws IllegalArgumentException, which the outermost catch turns into
            // the error message.
            require(webClientId.isNotEmpty()) { "serverClientId should not be empty" }

            val googleIdOption = GetGoogleIdOption(
                    webClientId,
                    UUID.randomUUID().toString(),
                    false,
                    null,
                    null,
                    false,
                    true,
                )

            val responseWhen = listOf(googleIdOption).toMutableList()

            val request =
                GetCredentialRequest(
                    responseWhen.toList(),
                    null, false,
                    null, false)

            try {
                // Suspends until the user picks a credential or the request fails; failures go to
                // the handler below.
                val credential =
                    viewModel.credentialManager.getCredential(context, request)

                val result = credential.credential

                // Only Google ID token credentials are handled
                if (result !is CustomCredential ||
                    result.type != "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {

                    return
                }

                val user: GoogleUser
                try {
                    // A malformed payload is reported with a fixed message instead of the
                    // exception text.
                    val token = GoogleIdTokenCredential.createFrom(result.data)
                    user = GoogleUser(
                        email = token.id, name = token.displayName, pic = token.profilePictureUri?.toString())
                } catch (e: GoogleIdTokenParsingException) {

                    Logger.log("Received an invalid google id token response")
                    liveData.value = liveData.value!!.copy(
                        isLoading = false, data = null, error = "Received an invalid google id token response")

                    return
                }

                // Backend errors are caught here so the handler below does not treat them as
                // credential failures.
                try {
                    val response: AuthResponse = ApiClient.api.auth(user)

                    liveData.value = liveData.value!!.copy(
                        isLoading = false, data = response, error = null)
                } catch (e: Exception) {
                    Logger.log(e.localizedMessage ?: "")

                    liveData.value = liveData.value!!.copy(
                        isLoading = false, data = null, error = e.localizedMessage ?: "")
                }
            } catch (e: Exception) {
                Logger.log(e.localizedMessage ?: "")

                // Dismissing the picker or having no matching credential is not shown as an error.
                if (e is GetCredentialCancellationException || e is NoCredentialException) {

                    liveData.value =
                        liveData.value!!.copy(isLoading = false, data = null, error = null)
                } else {

                    liveData.value = liveData.value!!.copy(
                        isLoading = false, data = null, error = e.localizedMessage ?: "")
                }
            }
        } catch (e: Exception) {
            Logger.log(e.localizedMessage ?: "")

            liveData.value = liveData.value!!.copy(
                isLoading = false, data = null, error = e.localizedMessage ?: "")
        }
    }
}
