package app.page

import androidx.compose.runtime.Composable
import app.avatar.render.AvatarScreen
import com.pelvalin.app.AppState

/** The page of the route "oda-modu", the menu's character entry: the character (avatar) page, AvatarScreen. */
@Composable
fun PageScreen(state: AppState, onBack: () -> Unit) = AvatarScreen(state, onBack)
