package app.cylara.ui

import app.protocol.ProtoInputDecoder

/**
 * Query and category are read when this runs, so later edits need another fetch.
 */
suspend fun roomQueryFetch(owner: CylaRaViewModel): List<Room> = ProtoInputDecoder.fetchRooms(owner.session.api, owner.stateFlow.value.query, category = owner.stateFlow.value.category)
