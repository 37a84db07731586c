/*
 * Checks social-platform usernames against per-platform regexes plus extra string checks, and
 * gives the matching requirement message. Both functions switch on the same lowercase platform
 * keys. An unknown platform always fails isValidUsername but gets the YouTube message. The
 * username patterns have no IGNORE_CASE, so only lowercase letters pass.
 */
package app.social2


/**
 * Sosyal platform kullanıcı adı kuralları.
 */
internal object SocialUsernameRules {

    /**
     * This pattern allows a trailing dot, so isValidUsername rejects that case separately.
     */
    private val TIKTOK_USERNAME = Regex("^[a-z0-9_.]{2,24}$")
    private val YOUTUBE_USERNAME = Regex("^[a-z0-9._-]{3,30}$")
    /**
     * A channel ID is "uc" plus 22 characters (24 in all), which fits YOUTUBE_USERNAME's 3-30
     * range, so it must be excluded explicitly.
     */
    private val YOUTUBE_CHANNEL_ID = Regex("^uc[a-z0-9_-]{22}$", RegexOption.IGNORE_CASE)
    val TIKTOK_URL = Regex("^(?:https?://)?(?:(?:www|m)\\.)?tiktok\\.com/@", RegexOption.IGNORE_CASE)
    val YOUTUBE_URL = Regex("^(?:https?://)?(?:(?:www|m)\\.)?youtube\\.com/@", RegexOption.IGNORE_CASE)
    private val INSTAGRAM_USERNAME = Regex("^[a-z0-9_.]{1,30}$")
    private val FACEBOOK_USERNAME = Regex("^[a-z0-9.]{5,50}$")
    private val INSTAGRAM_URL = Regex("^(?:https?://)?(?:(?:www|m)\\.)?instagram\\.com/", RegexOption.IGNORE_CASE)
    private val FACEBOOK_URL = Regex("^(?:https?://)?(?:(?:www|m|web)\\.)?(?:facebook|fb)\\.com/", RegexOption.IGNORE_CASE)
    /**
     * "profile.php" and "pages" both pass FACEBOOK_USERNAME, so only this exact-match set rejects
     * them.
     */
    private val RESERVED_FACEBOOK_PATHS = setOf("profile.php", "pages", "groups", "people", "share")

    /**
     * Example: "a..b" for Instagram passes the regex but fails the contains("..") check.
     */
    fun isValidUsername(platform: String, username: String): Boolean = when (platform) {
        "youtube" -> YOUTUBE_USERNAME.matches(username) && !YOUTUBE_CHANNEL_ID.matches(username)
        "tiktok" -> TIKTOK_USERNAME.matches(username) && !username.endsWith('.')
        // Instagram: 1-30 kar, harf/rakam/_/. , başta ve sonda nokta yok, ardışık . yok.
        "instagram" -> INSTAGRAM_USERNAME.matches(username) && !username.startsWith('.') &&
            !username.endsWith('.') && !username.contains("..")
        // Facebook kullanıcı adı (vanity URL): 5-50 kar, harf/rakam/., baş-son nokta yok, ardışık . yok,
        // ayrılmış yol adları kabul edilmez.
        "facebook" -> FACEBOOK_USERNAME.matches(username) && !username.startsWith('.') &&
            !username.endsWith('.') && !username.contains("..") && username !in RESERVED_FACEBOOK_PATHS
        else -> false
    }

    fun usernameRequirement(platform: String): String = when (platform) {
        "facebook" -> "Facebook kullanıcı adı 5-50 karakter: harf, rakam ve nokta (profil bağlantısındaki ad)."
        "instagram" -> "Instagram kullanıcı adı en fazla 30 karakter: harf, rakam, alt çizgi ve nokta."
        "tiktok" -> "TikTok kullanıcı adı 2-24 karakter olmalı: harf, rakam, alt çizgi ve nokta (nokta ile bitemez)."
        else -> "YouTube kullanıcı adı 3-30 karakter olmalı: harf, rakam, nokta, alt çizgi ve tire."
    }
}
