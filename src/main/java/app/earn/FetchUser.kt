package app.earn

import com.pelvalin.app.data.net.PublicUserDto

// topluluk: a user's public profile by id
suspend fun ProfileViewModel.fetchUser(uid: Long): PublicUserDto = appState.api.user(uid)
