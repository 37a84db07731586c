package app.moments.ui

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the [handle]'s profile on [platform] (one of ProfileSocialsDto's: tiktok, youtube, instagram, facebook) in its
 * app or the browser; another platform, or a device that can open nothing, does nothing.
 */
fun openSocialProfile(context: Context, platform: String, handle: String) {
    val base = when (platform) {
        "tiktok" -> "https://www.tiktok.com/@"
        "youtube" -> "https://www.youtube.com/@"
        "instagram" -> "https://www.instagram.com/"
        "facebook" -> "https://www.facebook.com/"
        else -> return
    }
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(base + handle.trim().removePrefix("@"))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    runCatching { context.startActivity(intent) }
}
