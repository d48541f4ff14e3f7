package app.player

/** Stand-in for an R8-merged class whose field core holds a media3 player core, as CallbackRunnable reads it. */
class PlayerCoreHolder(@JvmField val core: Any?)
