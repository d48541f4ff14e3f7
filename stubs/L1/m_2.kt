package L1

/** androidx.paging.CombinedLoadStates under its shrunk name m_2 (UiCallback kind 3, the differ's listener dispatch). */
typealias m_2 = androidx.paging.CombinedLoadStates
