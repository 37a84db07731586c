/*
 * Packs one sound request (owner, mode, text and target) into an intent for SesHizmeti and starts
 * that service in the foreground.
 */
package com.pelvalin.app.data.rtc

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

/** Starts [SesHizmeti] in the foreground with one request. */
object SoundServiceController {
    fun start(context: Context, owner: Int, mode: SesHizmeti.Mode, text: String, target: String) {
        // The mode goes in as its enum constant's name, a String, not as the enum itself.
        val intent = Intent(context, SesHizmeti::class.java)
            .putExtra(SesHizmeti.EXTRA_OWNER, owner)
            .putExtra(SesHizmeti.EXTRA_MODE, mode.name)
            .putExtra(SesHizmeti.EXTRA_TEXT, text)
            .putExtra(SesHizmeti.EXTRA_TARGET, target)
        // From Android 8 on, the started service has to call startForeground promptly, or the
        // system stops it.
        ContextCompat.startForegroundService(context, intent)
    }
}
