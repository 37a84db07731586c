/*
 * Serializable avatar look whose equipped items arrive as a slot-keyed map, converted into
 * AvatarLookDto with one field per slot.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class NokaLookDto(
    val body: String = "f",
    val skin: Int = 1,
    val hairColor: String = "#3B2A20",
    val equipped: Map<String, String> = emptyMap(),
) {
    /**
     * Only the five named keys are read; any other keys are dropped, and absent ones become null.
     */
    fun toAvatarLook(): AvatarLookDto = AvatarLookDto(
        body = body,
        skin = skin,
        hairColor = hairColor,
        equipped = AvatarEquippedDto(
            hair = equipped["hair"],
            top = equipped["top"],
            bottom = equipped["bottom"],
            shoes = equipped["shoes"],
            accessory = equipped["accessory"]
        )
    )
}
