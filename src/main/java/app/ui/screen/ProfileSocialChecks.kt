@file:JvmName("ProfileSocialChecks")

package app.ui.screen

import app.social2.SocialUsernameRules

/**
 * Why the profile's social handles can't be edited now, or null when they can. ProfileViewModel
 * skips the social checks (and sends no links) while this is non-null.
 */
fun socialLockReason(state: EditProfileState): String? =
    if (state.sosyalDuzenlenebilir) null else "Sosyal hesaplar şu an düzenlenemez."

/**
 * Checks one platform's entered handle against the saved one: (handle to send, null) when it is
 * new and valid, (null, the platform's rule) when it is invalid, (null, null) when it is empty or
 * unchanged.
 */
fun checkSocialHandle(platform: String, input: String, saved: String): Pair<String?, String?> {
    val handle = input.trim().removePrefix("@")
    return when {
        handle.isEmpty() || handle == saved -> Pair(null, null)
        !SocialUsernameRules.isValidUsername(platform, handle) -> Pair(null, SocialUsernameRules.usernameRequirement(platform))
        else -> Pair(handle, null)
    }
}
