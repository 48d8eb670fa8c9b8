package com.welbetor.genralpart.poser

/** One row of a simple list (a chooser sheet or a radio list): an id, its text, an optional icon. */
data class StripItem(
    val id: Int,
    val title: String,
    val imageRes: Int? = null,
    val selected: Boolean = false,
    val value: Any = id
)
