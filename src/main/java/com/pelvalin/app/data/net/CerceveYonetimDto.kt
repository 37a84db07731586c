package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** API'nin döndürdüğü tek çerçeve kaydı. Yalnız [code] zorunludur, diğer alanların varsayılanı vardır. */
@Serializable
data class CerceveYonetimDto(
    val code: String,
    val nameTr: String = "",
    val priceDiamond: Long? = null,
    val durationDays: Int = 0,
    val asset: String = "",
    val active: Boolean = true,
    /**
     * Öğenin türü; gönderilmezse `"frame"`.
     */
    val kind: String = "frame",
    /**
     * Sunucunun bildirdiği seviye; gönderilmezse 0.
     */
    val tier: Int = 0,
    /**
     * Sunucunun bildirdiği ayrıcalık seti; gönderilmezse null.
     */
    val perks: VipPerksDto? = null,
    /**
     * Öğenin simgesi (giriş efektlerinde adın önünde gösterilir); gönderilmezse boş.
     */
    val icon: String = "",
)
