/*
 * Holds a signed-in user together with that user's auth status.
 */
package com.android.app.network.responses

import com.android.app.models.AuthStatus
import com.android.app.models.User

data class AuthResponse(
    val user: User,
    val authStatus: AuthStatus
)
