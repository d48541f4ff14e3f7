/*
 * Supplies CreationExtras for a ViewModelLazy from the lazily resolved owner. It falls back to
 * CreationExtras.Empty when the owner has no default factory, and every index resolves the same
 * way.
 */
package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(
  private val owner: Lazy<ViewModelStoreOwner>,
  private val index: Int,
) : () -> CreationExtras {
  override fun invoke(): CreationExtras = resolveExtras()

  fun resolveExtras(): CreationExtras {
    return when (index) {
      0 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
      else -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    }
  }
}
