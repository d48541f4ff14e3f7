package C6

/** Stand-in for an unidentified library object (shrunk name h_2) whose b() a completion handler calls. */
class h_2(private val onComplete: Runnable) {
    fun b() = onComplete.run()
}
