package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * LoginBody – giriş isteği gövdesi.
 *
 * NOT: `data class` olduğu için default `toString()` tüm alanları (özellikle [password])
 * basılı haliyle verirdi; bu yüzden `toString` elle geçersiz kılındı ve alanlar çıktıdan atıldı.
 */
@Serializable
data class LoginBody(
    val phone: String? = null,
    val email: String? = null,
    val password: String,
) {
    /**
     * Only toString is masked; serialization still sends phone, email and password in full.
     */
    override fun toString(): String = "LoginBody(***)" // parola/kimlik sızdırma
}
