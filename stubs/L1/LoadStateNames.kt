// androidx.paging's load states under the shrunk names that UiCallback's load-state handler reads:
// E_2 = LoadState.Loading, D_2 = LoadState.Error, F_2 = LoadState.NotLoading; on CombinedLoadStates
// a = refresh, b = prepend, c = append, d = source; LoadStates.a = refresh; LoadState.a = endOfPaginationReached.
package L1

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates

typealias E_2 = LoadState.Loading
typealias D_2 = LoadState.Error
typealias F_2 = LoadState.NotLoading

val CombinedLoadStates.a: LoadState get() = refresh
val CombinedLoadStates.b: LoadState get() = prepend
val CombinedLoadStates.c: LoadState get() = append
val CombinedLoadStates.d: LoadStates get() = source
val LoadStates.a: LoadState get() = refresh
val LoadState.a: Boolean get() = endOfPaginationReached
