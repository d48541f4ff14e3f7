package L1

/** Stand-in for an androidx.paging internal (shrunk name I_2) that a_2 refers to; compared by identity only. */
class I_2
