/*
 * Runs startup for the whole process. It installs the crash handler first and builds the shared
 * AppState that MainActivity reads through container. It then initializes the analytics SDKs,
 * launches IO coroutines for agency selection and pending crash upload, registers the bubble
 * lifecycle callbacks and starts a background thread.
 */
package com.pelvalin.app

import android.app.Application
import app.crash.CrashHandler
import app.overlay.BubbleLifecycleCallbacks
import app.room2.AgencySelection
import app.tasks.BackgroundTask
import com.facebook.appevents.AppEventsLogger
import com.tiktok.TikTokBusinessSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PelvaLinApp : Application() {
    lateinit var container: AppState
        private set

    override fun onCreate() {
        super.onCreate()
        // CrashHandler receives the previous default handler. Installing it first covers failures
        // in the rest of onCreate.
        Thread.setDefaultUncaughtExceptionHandler(
            CrashHandler(Thread.getDefaultUncaughtExceptionHandler(), this),
        )
        // This must be assigned before the coroutine below reads container.api, which would throw
        // while the lateinit property is unset.
        container = AppState(this)
        // runCatching keeps an SDK failure from aborting app startup.
        runCatching {
            val ttConfig = TikTokBusinessSdk.TTConfig(applicationContext, "YOUR_TIKTOK_ACCESS_TOKEN")
                .setAppId(packageName)
                .setTTAppId("YOUR_TIKTOK_APP_ID")
            TikTokBusinessSdk.initializeSdk(ttConfig)
            TikTokBusinessSdk.startTrack()
        }
        // Facebook SDK: uygulama aktivasyonunu bildirir.
        runCatching { AppEventsLogger.activateApp(this) }
        CoroutineScope(Dispatchers.IO).launch {
            AgencySelection(this@PelvaLinApp)
        }
        // A crash the last run could not send goes to the server now.
        CoroutineScope(Dispatchers.IO).launch { CrashHandler.sendPending(this@PelvaLinApp, container.api) }
        val bubbleRegistry = BubbleLifecycleCallbacks(0, this)
        registerActivityLifecycleCallbacks(bubbleRegistry)
        Thread(BackgroundTask(9, this)).start()
    }
}
