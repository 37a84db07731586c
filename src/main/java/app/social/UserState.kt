package app.social

import com.pelvalin.app.data.net.GiftWallResponse
import com.pelvalin.app.data.net.PublicUserDto

/** Ekran durumu. */
data class UserState(
    val loading: Boolean,
    val user: PublicUserDto?,
    val busy: Boolean,
    val message: String?,
    val error: String?,
    val giftWall: GiftWallResponse?,
)
