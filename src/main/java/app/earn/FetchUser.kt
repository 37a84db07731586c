package app.earn

import com.pelvalin.app.data.net.PublicUserDto

// topluluk: a user's public profile by id
suspend fun ApiHolder.fetchUser(uid: Long): PublicUserDto = repository.api.user(uid)
