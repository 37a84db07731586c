package app.social2

import com.pelvalin.app.data.net.SosyalAdSonucu

/** Geçerli sosyal kullanıcı adı. */
data class Gecerli(val ad: String) : SosyalAdSonucu
