// Stand-in for the pattern lock view of com.andrognito.patternlockview (no served package): a
// small working view with the members the app calls.
package com.andrognito.patternlockview

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class PatternLockView(context: Context, attrs: AttributeSet?) : View(context, attrs)
