/*
 * Loads the room ranking list by handing the session API to ProtoInputDecoder.fetchRoomRanking.
 */
package app.cylara.ui

import app.protocol.ProtoInputDecoder
import com.pelvalin.app.data.net.RoomRankItemDto

suspend fun roomsFetch(owner: CylaRaViewModel): List<RoomRankItemDto> = ProtoInputDecoder.fetchRoomRanking(owner.session.api)
