/*
 * Returns the owner's ViewModelStore, resolving the lazy owner on first use; every index reads the
 * same store.
 */
package app.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(
  private val owner: Lazy<ViewModelStoreOwner>,
  private val index: Int,
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = resolveStore()

  fun resolveStore(): ViewModelStore {
    return when (index) {
      0 -> owner.value.viewModelStore  // BaseHiltFragment.viewModelLazy
      else -> owner.value.viewModelStore
    }
  }
}
