/*
 * SRC_IN keeps the image's alpha and replaces its colours with color. The filter is set on the
 * view itself, so nothing is mutated.
 */
package com.welbetor.genralpart.extensions

import android.graphics.PorterDuff
import android.widget.ImageView

fun ImageView.applyColorFilter(color: Int) = setColorFilter(color, PorterDuff.Mode.SRC_IN)
