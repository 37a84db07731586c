package app.cylara.ui

import app.protocol.ProtoInputDecoder

/**
 * Reads only the session api from owner; the view state plays no part.
 */
suspend fun roomListFetch(owner: CylaRaViewModel): List<Room> = ProtoInputDecoder.fetchFollowing(owner.session.api)
