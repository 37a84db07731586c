package com.pelvalin.app.ui.room.noka

import com.pelvalin.app.data.net.MeydanOdaDto

/**
 * A room door tapped in a TaRZ Town area (the first commit's ViewModelAction label 4): the area is kept through
 * [keepArea], so coming back from the room shows it again, and the room opens through [openRoom] with its id.
 */
fun handleMeydanOdaClick(room: MeydanOdaDto, openRoom: (Any?) -> Unit, area: RoomLayout, keepArea: (Any?) -> Unit): Any {
    keepArea(area)
    openRoom(room.roomId)
    return Unit
}
