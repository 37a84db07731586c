package com.pelvalin.app.data.net

/**
 * Sunucunun efekt etiketi tanınmıyorsa efekt türünü hediye koduna göre seçer.
 */
fun resolveEffect(code: String, serverEffect: String?): String? = when {
    // Only these three server labels pass through. Set order decides when a code is in several
    // sets.
    serverEffect == "burst" || serverEffect == "glow" || serverEffect == "scene" -> serverEffect
    code in GiftDto.fireworkGiftCodes -> "burst"
    code in GiftDto.lightGiftCodes -> "glow"
    code in GiftDto.premiumGiftCodes -> "scene"
    else -> null
}
