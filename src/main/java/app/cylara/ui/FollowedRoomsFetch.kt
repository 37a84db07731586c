package app.cylara.ui

/**
 * Nothing here catches errors, so a failing request reaches the caller directly.
 */
suspend fun followedRoomsFetch(owner: CylaRaViewModel): RoomsList = owner.session.api.followedRooms(30)
