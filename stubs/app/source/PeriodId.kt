package app.source

/** Stand-in for media3's MediaSource.MediaPeriodId: the period of a media item that an event is about. */
class PeriodId(@JvmField val periodUid: Any?, @JvmField val windowSequenceNumber: Long)
