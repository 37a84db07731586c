/*
 * Turns tile codes into a colour index and a number. Codes from 104 up take both values from the
 * joker, and isTileOf tests a tile against the joker.
 */
package app.okey

import com.pelvalin.app.data.net.OkeyColorNum

val colorCodes = listOf("r", "y", "b", "k")

internal fun decodeTile(t: Int, joker: OkeyColorNum?): Pair<Int, Int>? {
    if (t >= 104) {
        // The result is null when there is no joker or its colour code is not in colorCodes.
        joker ?: return null
        val ci = colorCodes.indexOf(joker.c)
        if (ci < 0) return null
        return Pair(ci, joker.n)
    }
    val ci = if (t in 0..103) t / 26 else -1
    return Pair(ci, tileNumber(t))
}

internal fun isTileOf(t: Int, joker: OkeyColorNum?): Boolean =
    joker != null &&
        t < 104 &&
        (if (t in 0..103) t / 26 else -1) == colorCodes.indexOf(joker.c) &&
        tileNumber(t) == joker.n

internal fun tileNumber(t: Int): Int = if (t in 0..103) t % 13 + 1 else 0
