package app.viewmodels

/** PlayerActivity's name for the player-config fetch of an embed URL. */
internal typealias FetchEmbedTask = app.fetch.FetchPlayerConfigCoroutine
