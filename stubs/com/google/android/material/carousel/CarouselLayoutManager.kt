package com.google.android.material.carousel

import androidx.recyclerview.widget.RecyclerView

/**
 * Stand-in for material's CarouselLayoutManager (material 1.7+, newer than the served material):
 * refreshKeylineState is its posted keyline refresh, which lays the carousel out again.
 */
open class CarouselLayoutManager : RecyclerView.LayoutManager() {
    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    fun refreshKeylineState() = requestLayout()
}
