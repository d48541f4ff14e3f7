package app.notify

/** Stand-in for an unidentified holder that forwards messages to its dispatcher. */
class DispatchProxy(@JvmField val dispatcher: MessageDispatcher)
