/*
 * Supplies the factory for a ViewModelLazy: the owner's default factory if it has one, otherwise
 * the given fragment's. Since BaseHiltFragment passes itself as owner, this reaches its overridden
 * getDefaultViewModelProviderFactory, which returns an InjectedViewModelFactory.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryLambda(
  private val activityFactory: Fragment,
  private val owner: Lazy<ViewModelStoreOwner>,
  private val index: Int,
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory = resolveFactory()

  fun resolveFactory(): ViewModelProvider.Factory {
    return when (index) {
      0 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: activityFactory.defaultViewModelProviderFactory
      else -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: activityFactory.defaultViewModelProviderFactory
    }
  }
}
