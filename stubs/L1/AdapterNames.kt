// Stand-in: PagingDataAdapter.getItemCount under its shrunk name a(), as UiCallback's load-state
// handler reads it (the no-posts check).
package L1

import androidx.paging.PagingDataAdapter

fun PagingDataAdapter<*, *>.a(): Int = itemCount
