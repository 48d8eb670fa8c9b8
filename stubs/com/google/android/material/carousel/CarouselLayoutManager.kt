// Stands in for Material's carousel layout manager (added after the served material 1.4.0).
package com.google.android.material.carousel

import androidx.recyclerview.widget.RecyclerView

/**
 * Lays out no children, unlike Material's.
 */
class CarouselLayoutManager : RecyclerView.LayoutManager() {
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
}
