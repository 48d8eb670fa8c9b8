package com.welbetor.gallery.pro

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun appNameResolves() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        assertEquals("Gallery", app.getString(R.string.app_name))
    }
}
