/*
 * Carries two flags: whether auth should be reset and whether watching is allowed.
 */
package com.android.app.models

data class AuthStatus(val resetAuth: Boolean, val canWatch: Boolean)
