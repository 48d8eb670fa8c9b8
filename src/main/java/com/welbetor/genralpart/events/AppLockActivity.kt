package com.welbetor.genralpart.events

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welbetor.genralpart.databinding.ActivityAppLockBinding

import com.welbetor.genralpart.extensions.appLockManager

/**
 * Only opens the unlock screen while the lock manager reports locked, reusing any existing unlock
 * screen instead of stacking another.
 */
fun Activity.maybeLaunchAppUnlockActivity(requestCode: Int) {
    if (appLockManager.isLocked()) {
        val intent = Intent(
            this,
            AppLockActivity::class.java
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivityForResult(
            intent,
            requestCode
        )
    }
}

/**
 * The unlock screen. Only its frame is here so the hand-off above has a target; the app-lock
 * issue gives it its tabs and the unlock itself.
 */
class AppLockActivity : AppCompatActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityAppLockBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
