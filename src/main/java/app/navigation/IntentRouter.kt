package app.navigation

import android.content.Intent
import com.pelvalin.app.data.rtc.SesHizmeti

/** Reads where an intent that opens the app should lead. */
object IntentRouter {
    /**
     * An intent from the voice bubble carries the session's target ("oda:<id>", "dm:<id>") in
     * "ses_hedef"; it is handed to [SesHizmeti.pendingRoute], which the open app follows.
     * Returns whether the intent carried a route.
     */
    fun route(intent: Intent?): Boolean {
        // A text shared into the app waits for the screen that takes it (share.pendingShare: the room's video link).
        if (intent?.action == Intent.ACTION_SEND) intent.getStringExtra(Intent.EXTRA_TEXT)?.let { share.pendingShare.value = share.SharedItem(it) }
        val target = intent?.getStringExtra("ses_hedef")?.takeIf(String::isNotBlank) ?: return false
        SesHizmeti.pendingRoute.value = target
        return true
    }
}
