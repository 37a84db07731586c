@file:JvmName("ProfileSocialChecks")

package app.ui.screen

import app.social2.Gecerli
import app.social2.Gecersiz
import app.social2.SocialUsernameRules
import com.pelvalin.app.data.net.SosyalAdSonucu

/**
 * Why the profile's social handles can't be edited now, or null when they can. ProfileViewModel
 * skips the social checks (and sends no links) while this is non-null.
 */
fun socialLockReason(state: EditProfileState): String? =
    if (state.sosyalDuzenlenebilir) null else "Sosyal hesaplar şu an düzenlenemez."

/**
 * Checks one platform's entered handle against the saved one: (handle to send, null) when it is
 * new and valid, (null, the platform's rule) when it is invalid, (null, null) when it is empty or
 * unchanged. A new handle's verdict is the first commit's SosyalAdSonucu (Gecerli with the name,
 * Gecersiz with the rule).
 */
fun checkSocialHandle(platform: String, input: String, saved: String): Pair<String?, String?> {
    val handle = input.trim().removePrefix("@")
    if (handle.isEmpty() || handle == saved) return Pair(null, null)
    val verdict: SosyalAdSonucu =
        if (SocialUsernameRules.isValidUsername(platform, handle)) Gecerli(handle) else Gecersiz(SocialUsernameRules.usernameRequirement(platform))
    return when (verdict) {
        is Gecerli -> Pair(verdict.ad, null)
        else -> Pair(null, (verdict as Gecersiz).mesaj)
    }
}
