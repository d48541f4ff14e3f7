package app.playback

/** Stand-in for an unidentified playback monitor: time since the last refresh and the state it flags. */
class PlaybackMonitor(val stateHolder: StateHolder) {
    var elapsedMs = 0L

    class StateHolder(@JvmField var state: Any?)
}
