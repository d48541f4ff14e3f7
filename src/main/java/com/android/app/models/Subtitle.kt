/*
 * Subtitle file with a label, plus a MIME type derived from its file extension.
 */
package com.android.app.models

data class Subtitle (
    val file: String,
    val label: String
) {
    val mimeType: String get() {
        // Suffix match is case-sensitive, so .SRT or any unknown ending falls back to
        // application/x-subrip.
        return when {
            file.endsWith(".vtt") -> "text/vtt"
            file.endsWith(".ttml") -> "application/ttml+xml"
            file.endsWith(".srt") -> "application/x-subrip"
            file.endsWith(".ssa") || file.endsWith(".ass") -> "text/x-ssa"
            else -> "application/x-subrip"
        }
    }
}
