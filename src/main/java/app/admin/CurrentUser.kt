package app.admin

/** The signed-in user as ActionDispatcher kind 6 hands it on from MeDto: id, name and public id. */
data class CurrentUser(val id: Long, val name: String, val publicId: Long)
