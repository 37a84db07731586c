package app.ui.screen

/**
 * Complete editable profile draft and request feedback.
 *
 * Profile fields, saved social links and busy flags share one immutable snapshot.
 */
data class EditProfileState(
    val displayName: String,
    val bio: String,
    val birthDate: String,
    val birthLocked: Boolean,
    val gender: String,
    val avatarUrl: String?,
    val coverUrl: String?,
    val interests: List<String>,
    val uploading: Boolean,
    val saving: Boolean,
    val message: String?,
    val tiktok: String,
    val youtube: String,
    /** Kayıtlı değer. */
    val tiktokKayitli: String,
    val youtubeKayitli: String,
    /** Alan başına doğrulama hatası (null = geçerli). */
    val tiktokHata: String?,
    val youtubeHata: String?,
    val instagram: String,
    val facebook: String,
    val instagramKayitli: String,
    val facebookKayitli: String,
    val instagramHata: String?,
    val facebookHata: String?,
    val sosyalDuzenlenebilir: Boolean,
    val sosyalAcik: Boolean,
)
