package app.player

/** Stand-in for an R8-merged class (shrunk name PlayerCoreHolder) whose field I holds a media3 player core. */
class PlayerCoreHolder(@JvmField val I: Any?)
