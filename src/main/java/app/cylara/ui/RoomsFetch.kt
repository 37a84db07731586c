package app.cylara.ui

import app.protocol.ProtoInputDecoder

/**
 * The order comes from fetchRoomRanking; nothing here sorts or filters the rooms.
 */
suspend fun roomsFetch(owner: CylaRaViewModel): List<Room> = ProtoInputDecoder.fetchRoomRanking(owner.session.api)
