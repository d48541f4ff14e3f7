/*
 * Creates a CredentialManager, stores it on the view model, then clears its saved credential
 * state, logging any failure instead of throwing.
 */
package app.fetch

import android.content.Context
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import logging.Logger

internal class CredentialInitCoroutine(
    private val viewModel: AuthViewModel,
    private val context: Context)
{
    suspend operator fun invoke() {

        try {
            val credentialManager =
                CredentialManager.create(context)

            // Assigned before clearing, so the manager stays on the view model even if clearing
            // fails.
            viewModel.credentialManager = credentialManager

            credentialManager.clearCredentialState(ClearCredentialStateRequest())
        } catch (e: Exception) {
            Logger.log(e.localizedMessage ?: "")
        }
    }
}
