package L1

/** Stand-in for an androidx.paging internal entry (shrunk name a_2) whose field a is matched by identity. */
class a_2(@JvmField val a: I_2)
