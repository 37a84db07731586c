/*
 * Carries a serializable snapshot of a room: its ids, online counts, open and mics flags, gates
 * with their rooms, an optional stage and families.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding accepts payloads that omit any key.
 */
@Serializable
data class MeydanDto(
    val roomId: Long? = null,
    val landRoomId: Long? = null,
    val landOnline: Int = 0,
    val online: Int = 0,
    val canOpen: Boolean = false,
    val mics: Boolean = false,
    val gates: List<MeydanKapiDto> = emptyList(),
    val stage: TownSahneDto? = null,
    val families: List<TownAileDto> = emptyList(),
) {
    companion object {
        /** Returns a copy of [dto] with only the mics flag replaced. */
        fun withMics(dto: MeydanDto, mics: Boolean) = dto.copy(mics = mics)
    }
}
