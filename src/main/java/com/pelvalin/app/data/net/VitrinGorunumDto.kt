package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Bir vitrin slotunun görünüm modu ve isteğe bağlı olarak işaret ettiği oda. */
@Serializable
data class VitrinGorunumDto(
    val mode: String = "",
    val roomId: Long? = null,
    val room: VitrinOdaDto? = null,
    /** The title the slot's card shows (the room's, for a slot that points at one). */
    val title: String? = null,
)
