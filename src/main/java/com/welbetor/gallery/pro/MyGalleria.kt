/*
 * Sets up process-wide services when the application starts: analytics, remote config, the
 * fingerprint module and the shared image loader. All of it runs in onCreate after LockApp's own
 * setup. The fingerprint helper and the image loader are process-wide singletons that this method
 * fills in, so other code reads them from there. The image loader's request queue and loader share
 * one cache and one stats object.
 */
package com.welbetor.gallery.pro

import android.content.Context
import com.welbetor.gallery.pro.util.RemoteConfigManager
import com.welbetor.genralpart.LockApp
import com.github.ajalt.reprint.module.marshmallow.MarshmallowReprintModule
import com.google.firebase.analytics.FirebaseAnalytics
import threads.ThreadPriorityFactory
import imageloader.CacheDelegate
import com.squareup.picasso.Downloader
import imageloader.ImageLoader
import imageloader.PriorityThreadPool
import imageloader.RequestQueue
import fingerprint.FingerprintHelper
import com.github.ajalt.reprint.core.ReprintModule
import com.squareup.picasso.LruCache
import okhttp3.Request
import okhttp3.Response
import http.StatusHolder
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.TimeUnit

class MyGalleria : LockApp() {
    override val isAppLockFeatureAvailable: Boolean = true

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * super runs first so LockApp's setup is done before any of the services below start.
     */
    override fun onCreate() {
        super.onCreate()
        // Обязательно инициализируем Analytics в самом начале
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        
        // Инициализация Firebase Remote Config
        RemoteConfigManager.init(this)

        // Инициализируем контекст модуля отпечатка пальца
        val fingerprintHelper = FingerprintHelper.instance
        // The application context lives as long as the process, so a singleton holding it does not
        // pin an activity.
        fingerprintHelper.context = applicationContext

        // Регистрируем модуль отпечатка пальца, если он ещё не задан и есть сканер
        if (fingerprintHelper.module == null) {
            val module: ReprintModule = MarshmallowReprintModule(this, FingerprintHelper.config)
            val current = fingerprintHelper.module
            // Inside the null branch current is always null, so registration depends only on
            // isHardwarePresent.
            if ((current == null || module.tag() != current.tag()) && module.isHardwarePresent()) {
                fingerprintHelper.module = module
            }
        }

        // Настраиваем загрузчик изображений и делаем его единственным экземпляром
        val context: Context = applicationContext
        val downloader = object : Downloader {
            override fun load(request: Request): Response {
                StatusHolder(0)
                val code = -1
                throw IllegalStateException("code < 0: $code")
            }

            override fun shutdown() {}
        }
        val cache = LruCache(context)
        // The PriorityBlockingQueue hands waiting tasks out in priority order rather than in
        // arrival order.
        val threadPool = PriorityThreadPool(3, 3, 0L, TimeUnit.MILLISECONDS, PriorityBlockingQueue(), ThreadPriorityFactory(1))
        // The same cache and stats instances go to both the queue and the loader, so both see the
        // same cached entries and counters.
        val stats = CacheDelegate(cache)
        val requestQueue = RequestQueue(context, threadPool, ImageLoader.mainHandler, downloader, cache, stats)
        val imageLoader = ImageLoader(context, requestQueue, cache, stats)
        // Locking on the class object makes the check and the assignment one step, so two threads
        // cannot both install a loader; a second call throws.
        synchronized(ImageLoader::class.java) {
            if (ImageLoader.singleton != null) {
                throw IllegalStateException("Singleton instance already exists.")
            }
            ImageLoader.singleton = imageLoader
        }
    }

}
