package app.playback

/** Stand-in for an unidentified playback state whose needsRefresh flag the monitor sets. */
class PlaybackState {
    var needsRefresh = false
}
