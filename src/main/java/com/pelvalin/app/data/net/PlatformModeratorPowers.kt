package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * A platform moderator's powers, one flag per key of hasPower. Every flag defaults to false, so an
 * omitted field denies that power.
 */
@Serializable
data class PlatformModeratorPowers(
    val invisible: Boolean = false,
    val profile: Boolean = false,
    val reports: Boolean = false,
    val moments: Boolean = false,
    val rooms: Boolean = false,
    val mute: Boolean = false,
    val ban: Boolean = false,
    val devices: Boolean = false,
) {
    val canGoInvisible: Boolean get() = invisible

    /** Moderating moments (the moment feed's staff actions). */
    val canModerate: Boolean get() = moments

    /** Acting on a moment's author as well: banning. */
    val canManage: Boolean get() = ban

    /** Whether any power is granted. */
    fun hasAny(): Boolean = this != PlatformModeratorPowers()

    /** The same flags as a request body. */
    fun toPayload(): PlatformPowersBody = copy()

    companion object {
        /** What a new moderator gets: reviewing reports, moments and profiles, and muting. */
        val DEFAULT = PlatformModeratorPowers(profile = true, reports = true, moments = true, mute = true)

        /** Every power, as an admin has. */
        val FULL = PlatformModeratorPowers(true, true, true, true, true, true, true, true)
    }
}
