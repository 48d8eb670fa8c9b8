package com.welbetor.genralpart.events

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.welbetor.genralpart.converters.AppLockAdapter
import com.welbetor.genralpart.databinding.ActivityAppLockBinding
import com.welbetor.genralpart.extensions.getBaseConfig
import com.welbetor.genralpart.extensions.getProperBackgroundColor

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
 * The unlock screen: the page of the protection the app lock was set with (PIN, pattern,
 * fingerprint or biometric ID). A confirmed protection unlocks the app; back leaves the app.
 */
class AppLockActivity : AppCompatActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityAppLockBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.setBackgroundColor(getProperBackgroundColor())
        onBackPressedDispatcher.addCallback(this) { handleBackPressed(this@AppLockActivity, this) }

        val adapter = AppLockAdapter(this, getBaseConfig().appPasswordHash) { _, _ -> unlock() }
        binding.viewPager.adapter = adapter
        // Only the protection that was set may unlock, so the other pages cannot be swiped to.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                adapter.showTab(position)
            }
        })
        binding.viewPager.post { showProtectionPage(adapter, this) }
    }

    private fun unlock() {
        appLockManager.unlock()
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        /** Back leaves the app rather than the lock: every screen of the task closes. */
        @JvmStatic
        fun handleBackPressed(activity: AppLockActivity, callback: OnBackPressedCallback): Any {
            activity.setResult(RESULT_CANCELED)
            activity.finishAffinity()
            return Unit
        }

        /** Once the pager is up: it turns to the page of the protection the lock was set with. */
        @JvmStatic
        fun showProtectionPage(adapter: AppLockAdapter, activity: AppLockActivity): Any {
            val type = activity.getBaseConfig().appProtectionType
            activity.binding.viewPager.setCurrentItem(type, false)
            adapter.showTab(type)
            return Unit
        }
    }
}
