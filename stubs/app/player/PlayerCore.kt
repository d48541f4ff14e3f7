package app.player

/** Stand-in for the media3 player internals that hold the analytics listener (eventListener). */
class PlayerCore(@JvmField val eventListener: Any?)
