/*
 * Pairs a demo-mode flag with a list of messages.
 */
package com.android.app.network.responses

import com.android.app.models.Message

data class ConfigResponse(
    val isDemo: Boolean,
    val messages: List<Message>
)
