package app.social2

import com.pelvalin.app.data.net.SosyalAdSonucu

/** Geçersiz sosyal kullanıcı adı ve nedeni. */
data class Gecersiz(val mesaj: String) : SosyalAdSonucu
