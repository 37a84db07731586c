/*
 * Searches rooms through ProtoInputDecoder.fetchRooms, reading query and kind from the view
 * model's current state, with 50 as the third argument.
 */
package app.cylara.ui

import app.protocol.ProtoInputDecoder
import com.pelvalin.app.data.net.RoomsResponse

suspend fun roomQueryFetch(owner: CylaRaViewModel): RoomsResponse = ProtoInputDecoder.fetchRooms(owner.session.api, owner.stateFlow.value.query, 50, owner.stateFlow.value.kind)
