package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

// --- Room ---

@Serializable
data class RoomDetail(
    val id: Long,
    /** Public-facing room id. */
    val publicRoomId: Long = 0,
    val ownerUserId: Long,
    val ownerName: String = "",
    val ownerAvatarUrl: String? = null,
    val kind: String = "live_video",
    val title: String = "",
    val coverUrl: String? = null,
    val announcement: String? = null,
    val status: String = "offline",
    val seatCount: Int = 0,
    val viewerCount: Int = 0,
    val currentSessionId: Long? = null,
    val seats: List<SeatDto> = emptyList(),
    val level: Int = 1,
    val xp: Long = 0,
    val nextLevelXp: Long? = null,
    val unlockedSeats: Int = 0,
    val followerCount: Int = 0,
    val levels: List<RoomLevelDto> = emptyList(),
    val theme: String = "classic",
    /** Card background image URL, or null when no background applies. */
    val backgroundUrl: String? = null,
    /** When the current `backgroundUrl` stops rendering. */
    val backgroundExpiresAt: String? = null,
    val backgroundOffer: RoomBackgroundOfferDto = RoomBackgroundOfferDto(),
    val themes: List<RoomThemeDto> = emptyList(),
    /** The room's welcome banner. Null when unset. */
    val welcomeMessage: String? = null,
    /** Seat-mic policy. */
    val seatMode: String = "free",
    /** True when the room has a password. */
    val hasPassword: Boolean = false,
    /** The password itself, sent to the room's owner only (null for everyone else, or none set). */
    val password: String? = null,
    /** Live-room mode. */
    val mode: String = "normal",
    val pkSize: Int? = null,
    val event: RoomEventDto? = null,
    val cardColor: String? = null,
    val ownerTarzikaKaleId: Long? = null,
)
