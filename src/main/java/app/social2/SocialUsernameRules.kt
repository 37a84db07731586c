package app.social2

import S6.I_2
import n7.l_2

/**
 * Sosyal platform kullanıcı adı kuralları.
 */
internal object SocialUsernameRules {

    /**
     * These patterns list only lowercase letters and carry no case flag, so input with capitals
     * fails.
     */
    private val TIKTOK_USERNAME = l_2("^[a-z0-9_.]{2,24}$")
    private val YOUTUBE_USERNAME = l_2("^[a-z0-9._-]{3,30}$")
    /**
     * This is excluded below, so a channel ID, "uc" plus 22 characters in any case, is not taken
     * as a username even though it fits the username pattern.
     */
    private val YOUTUBE_CHANNEL_ID = l_2("^uc[a-z0-9_-]{22}$", n7.m_2.IGNORE_CASE)
    val TIKTOK_URL = l_2("^(?:https?://)?(?:(?:www|m)\\.)?tiktok\\.com/@", n7.m_2.IGNORE_CASE)
    val YOUTUBE_URL = l_2("^(?:https?://)?(?:(?:www|m)\\.)?youtube\\.com/@", n7.m_2.IGNORE_CASE)
    private val INSTAGRAM_USERNAME = l_2("^[a-z0-9_.]{1,30}$")
    private val FACEBOOK_USERNAME = l_2("^[a-z0-9.]{5,50}$")
    private val INSTAGRAM_URL = l_2("^(?:https?://)?(?:(?:www|m)\\.)?instagram\\.com/", n7.m_2.IGNORE_CASE)
    private val FACEBOOK_URL = l_2("^(?:https?://)?(?:(?:www|m|web)\\.)?(?:facebook|fb)\\.com/", n7.m_2.IGNORE_CASE)
    /**
     * Names such as "profile.php" pass the Facebook pattern, so exact matches are rejected
     * separately.
     */
    private val RESERVED_FACEBOOK_PATHS = I_2.Q(arrayOf("profile.php", "pages", "groups", "people", "share"))

    fun isValidUsername(platform: String, username: String): Boolean = when (platform) {
        "youtube" -> YOUTUBE_USERNAME.c(username) && !YOUTUBE_CHANNEL_ID.c(username)
        "tiktok" -> TIKTOK_USERNAME.c(username) && !n7.o.d0(username, '.')
        // Instagram: 1-30 kar, harf/rakam/_/. , başta ve sonda nokta yok, ardışık . yok.
        "instagram" -> INSTAGRAM_USERNAME.c(username) && !n7.o.x0(username, '.') &&
            !n7.o.d0(username, '.') && !n7.o.a0(username, "..")
        // Facebook kullanıcı adı (vanity URL): 5-50 kar, harf/rakam/., baş-son nokta yok, ardışık . yok,
        // ayrılmış yol adları kabul edilmez.
        "facebook" -> FACEBOOK_USERNAME.c(username) && !n7.o.x0(username, '.') &&
            !n7.o.d0(username, '.') && !n7.o.a0(username, "..") && username !in RESERVED_FACEBOOK_PATHS
        else -> false
    }

    /**
     * Any unlisted platform gets the YouTube text, while isValidUsername rejects unlisted
     * platforms.
     */
    fun usernameRequirement(platform: String): String = when (platform) {
        "facebook" -> "Facebook kullanıcı adı 5-50 karakter: harf, rakam ve nokta (profil bağlantısındaki ad)."
        "instagram" -> "Instagram kullanıcı adı en fazla 30 karakter: harf, rakam, alt çizgi ve nokta."
        "tiktok" -> "TikTok kullanıcı adı 2-24 karakter olmalı: harf, rakam, alt çizgi ve nokta (nokta ile bitemez)."
        else -> "YouTube kullanıcı adı 3-30 karakter olmalı: harf, rakam, nokta, alt çizgi ve tire."
    }
}
