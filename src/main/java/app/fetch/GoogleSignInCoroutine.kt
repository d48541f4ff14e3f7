package app.fetch

import android.content.Context
import app.api.ApiClient
import com.android.app.R
import com.android.app.models.GoogleUser
import com.android.app.network.responses.AuthResponse
import credentialerrors.CancelledCredentialException
import credentialerrors.NoCredentialException
import credentials.CredentialRequest
import credentials.CustomCredential
import credentialsimpl.CredentialClientImpl
import googleid.GoogleIdOption
import googleid.GoogleIdToken
import googleid.InvalidTokenException
import logging.Logger
import java.util.UUID

internal class GoogleSignInCoroutine(
    private val viewModel: AuthViewModel,
    private val context: Context)
{
    suspend operator fun invoke() {

        val liveData = viewModel.liveData
        liveData.value = liveData.value!!.copy(isLoading = true, data = null, error = null)

        try {
            val credentialManager =
                CredentialClientImpl(context)

            viewModel.credentialManager = credentialManager

            val webClientId = context.getString(R.string.google_web_client_id)
            require(webClientId.isNotEmpty()) { "serverClientId should not be empty" }

            val googleIdOption = GoogleIdOption(
                    webClientId,
                    UUID.randomUUID().toString(),
                    null,
                    null,
                    false,
                    false,
                    true,
                )

            val responseWhen = listOf(googleIdOption).toMutableList()

            val request =
                CredentialRequest(
                    responseWhen.toList(),
                    null, false,
                    null, false)

            try {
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
                    val token = GoogleIdToken.createFrom(result.data)
                    user = GoogleUser(
                        email = token.email, name = token.displayName, pic = token.profilePicture.toString())
                } catch (e: InvalidTokenException) {

                    Logger.log("Received an invalid google id token response")
                    liveData.value = liveData.value!!.copy(
                        isLoading = false, data = null, error = "Received an invalid google id token response")

                    return
                }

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

                if (e is CancelledCredentialException || e is NoCredentialException) {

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
