package app.dispatch

/** Stand-in for androidx.datastore.core.Final (datastore 1.1): the state after the store failed for good. */
class FinalState(val finalException: Throwable)
