/*
 * Holds the canonical name of TagSource under two identical properties.
 */
package app.constants

import tags.TagSource

internal object ClassNames {

    val canonicalName: String = TagSource::class.java.canonicalName

    val canonicalNameAlt: String = TagSource::class.java.canonicalName
}
