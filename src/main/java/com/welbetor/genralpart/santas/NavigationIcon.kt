package com.welbetor.genralpart.santas

import com.welbetor.genralpart.R

/** The toolbar's navigation icon: back arrow, close cross, or none. */
enum class NavigationIcon(val icon: Int) {
    Cross(R.drawable.ic_cross_vector),
    Arrow(R.drawable.ic_arrow_left_vector),
    None(0)
}
