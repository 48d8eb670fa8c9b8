// Stand-in for the pattern lock view's listener (com.andrognito.patternlockview is not served):
// only the call the app uses, with the pattern as the dot indices.
package com.andrognito.patternlockview.listener

interface PatternLockViewListener {
    fun onComplete(pattern: List<Int>)
}
