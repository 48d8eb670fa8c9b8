package com.welbetor.genralpart.watch.bottomactionmenu

/** One action of the bottom action menu; those not shown as an icon go to the overflow popup. */
data class BottomActionMenuItem(
    val id: Int,
    val title: String,
    val icon: Int? = null,
    val isVisible: Boolean = true,
    val showAsAction: Boolean = true
)
