package app.room3

// Rozetler: kullanıcı ve host seviyesi, acente adı, yaş ve VIP seviyesi.

data class ChatBadges(
    val userLevel: Int,
    val hostLevel: Int,
    val agencyName: String?,
    val age: Int?,
    val vipTier: Int,
)
