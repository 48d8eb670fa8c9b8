/*
 * mutate() runs first, so the tint stays on this drawable and does not spread to others that share
 * its state.
 */
package com.welbetor.genralpart.extensions

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

fun Drawable.applyColorFilter(color: Int) = mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)
