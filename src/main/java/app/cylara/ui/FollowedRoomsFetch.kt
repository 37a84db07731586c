/*
 * Fetches the session user's followed rooms, passing the fixed argument 30 to followedRooms.
 */
package app.cylara.ui

import com.pelvalin.app.data.net.RoomsResponse

suspend fun followedRoomsFetch(owner: CylaRaViewModel): RoomsResponse = owner.session.api.followedRooms(30)
