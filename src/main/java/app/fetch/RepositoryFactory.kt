/*
 * Supplies a new CategoryPagingSource for the given position on each call.
 */
package app.fetch

import app.data.CategoryPagingSource

internal class RepositoryFactory(private val position: Int)
    : () -> CategoryPagingSource {

    override fun invoke(): CategoryPagingSource {

        return CategoryPagingSource(position = position)
    }
}
