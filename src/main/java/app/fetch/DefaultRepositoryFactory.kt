/*
 * Supplies a fresh LatestPagingSource on each call, as a no-argument function.
 */
package app.fetch

import app.data.LatestPagingSource

internal object DefaultRepositoryFactory
    : () -> LatestPagingSource {

    override fun invoke(): LatestPagingSource {

        return LatestPagingSource()
    }
}
