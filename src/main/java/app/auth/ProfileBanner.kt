package app.auth

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.avatar.render.renderAvatar
import com.pelvalin.app.PelvaLinApp
import com.pelvalin.app.data.net.AvatarItemDto
import com.pelvalin.app.data.net.AvatarLookDto
import com.pelvalin.app.data.net.executeRequest

/** The profile banner; ModelMapper kind 2 draws its glow [contentPadding] outside each of its edges. */
object ProfileBanner {
    val contentPadding = 4.dp

    /**
     * A user's avatar figure (AvatarLookContent kind 0): [userId]'s look (users/{id}/avatar-look) over the avatar
     * catalogue, drawn by renderAvatar at [scale], seated when [mirrored]; a tap hands the user to [onOpen]. Nothing
     * shows for no user or before the look has loaded.
     */
    @JvmStatic
    @Composable
    fun showProfileBanner(modifier: Modifier, scale: Float, mirrored: Boolean, userId: Long?, onOpen: (Long) -> Unit) {
        if (userId == null) return
        val app = (LocalContext.current.applicationContext as PelvaLinApp).container
        val figure by produceState<Pair<AvatarLookDto, Map<String, AvatarItemDto>>?>(null, userId) {
            val look = executeRequest { app.api.avatarLook(userId) }.getOrNull() ?: return@produceState
            value = look to executeRequest { app.api.avatarCatalog() }.getOrNull()?.items.orEmpty().associateBy { it.code }
        }
        figure?.let { (look, items) -> renderAvatar(look, items, modifier.clickable { onOpen(userId) }, scale, mirrored) }
    }
}
