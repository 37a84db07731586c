package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Maskeli KYC DTO. */
@Serializable
data class KycDto(
    val status: String = "none",
    val realName: String? = null,
    val phoneMasked: String? = null,
    val submittedAt: String? = null,
    val rejectReason: String? = null,
    val ibanMask: String? = null,
    val ibanHolder: String? = null,
    val phoneLocked: Boolean = false,
    val ibanLocked: Boolean = false,
    val tcMasked: String? = null,
    // `idPhoto` = kimlik fotoğrafı yüklü mü,
    // `idDocsRequired` = belge yükü zorunlu mu.
    val idPhoto: Boolean = false,
    val idDocsRequired: Boolean = false,
)
