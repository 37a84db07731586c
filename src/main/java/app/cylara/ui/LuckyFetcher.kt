/*
 * Fetches lucky rooms for the given state's query and kind.
 */
package app.cylara.ui

import app.protocol.ProtoInputDecoder

internal suspend fun CylaRaViewModel.requestLuckyResult(state: CylaRaUiState) =
  ProtoInputDecoder.fetchRooms(session.luckyApi, state.query, 50, state.kind)
