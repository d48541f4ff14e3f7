package app.fetch

import android.content.Context
import credentials.ClearCredentialRequest
import credentialsimpl.CredentialClientImpl
import logging.Logger

internal class CredentialInitCoroutine(
    private val viewModel: AuthViewModel,
    private val context: Context)
{
    suspend operator fun invoke() {

        try {
            val credentialManager =
                CredentialClientImpl(context)

            viewModel.credentialManager = credentialManager

            credentialManager.clearCredentialState(ClearCredentialRequest())
        } catch (e: Exception) {
            Logger.log(e.localizedMessage ?: "")
        }
    }
}
