/*
 * Bundles one featured item with a list of sections.
 */
package com.android.app.network.responses

import com.android.app.models.Featured
import com.android.app.models.Section

data class HomeResponse(
    val featured: Featured,
    val sections: List<Section>
)
