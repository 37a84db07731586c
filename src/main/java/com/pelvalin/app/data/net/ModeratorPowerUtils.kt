/*
 * Maps a user's roles to a moderator power set and checks single powers in that set by string key.
 * It also holds a fixed list of key and label pairs for the power categories. The object and the
 * top-level wrappers all forward to the same two extension functions, so every entry point returns
 * identical results.
 */
package com.pelvalin.app.data.net

/**
 * Admin wins over moderator, so a user holding both roles gets FULL even if staffPowers is set. A
 * moderator with null staffPowers also gets FULL, and a user with neither role gets null.
 */
fun MeDto.resolvePowers(): PlatformModeratorPowers? {
    val roles = this.roles.map { it.role }
    return when {
        roles.contains("admin") -> PlatformModeratorPowers.FULL
        roles.contains("moderator") -> staffPowers ?: PlatformModeratorPowers.FULL
        else -> null
    }
}

/**
 * Unknown keys, including case variants such as "Ban", return false rather than throwing.
 */
fun PlatformModeratorPowers.hasPower(key: String): Boolean =
    when (key) {
        "invisible" -> invisible
        "profile" -> profile
        "reports" -> reports
        "moments" -> moments
        "rooms" -> rooms
        "mute" -> mute
        "ban" -> ban
        "devices" -> devices
        else -> false
    }

/**
 * Each first value is a key that hasPower recognises, so the pairs can drive per-key checks. Each
 * second value is the Turkish label for that key.
 */
val reportCategories: List<Pair<String, String>> = listOf(
    Pair("reports", "Şikayetleri incele"),
    Pair("mute", "Sustur / gölge ban"),
    Pair("ban", "Yasakla / çekimi kapat"),
    Pair("moments", "Durum inceleme"),
    Pair("profile", "Fotoğraf kaldır / cinsiyet"),
    Pair("devices", "Kimlik taraması: cihaz/IP"),
    Pair("rooms", "Odalara müdahale: sustur, at, yayını kapat, şifreli oda"),
    Pair("invisible", "Görünmez mod"),
)

/** The helpers above under the names their callers use. */
object ModeratorPowerUtils {
    @JvmStatic fun resolvePowers(me: MeDto): PlatformModeratorPowers? = me.resolvePowers()
    @JvmStatic fun hasPower(powers: PlatformModeratorPowers, key: String): Boolean = powers.hasPower(key)
    // Gives exactly the same result as hasPower.
    @JvmStatic fun moderatorPowerChecked(powers: PlatformModeratorPowers, key: String): Boolean = powers.hasPower(key)
    val reportCategories: List<Pair<String, String>> get() = com.pelvalin.app.data.net.reportCategories
}

object MeDtoExtensions {
    fun moderatorPowers(me: MeDto): PlatformModeratorPowers? = me.resolvePowers()
}

fun moderatorPowersOf(me: MeDto): PlatformModeratorPowers? = me.resolvePowers()
fun moderatorPowers(me: MeDto): PlatformModeratorPowers? = me.resolvePowers()
