/*
 * Groups three Request values, one each for episodes, servers and server.
 */
package com.android.app.models

data class ScrapConfig (
    val episodes: Request,
    val servers: Request,
    val server: Request
)
