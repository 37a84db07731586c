@file:JvmName("CallScreen")

package app.chat

import androidx.compose.runtime.Composable
import app.nav.AppNavigator
import app.room3.EMOJIS
import com.pelvalin.app.AppState

/** The reactions a call offers, the room's emojis; the click actions read it only so that this class is loaded. */
@JvmField
val REACTION_EMOJIS: List<String> = EMOJIS

/**
 * The inbox (DmScreenLambda's sheet): the messenger's conversations, as the route "messages/pelvalin" shows them;
 * [onOpenChat] opens a tapped conversation (by default the navigator's chat route).
 */
@Composable
fun InboxScreen(appState: AppState, navigator: AppNavigator, onOpenChat: (Long) -> Unit = navigator::openChat) =
    messenger.ChatListScreen(appState, navigator, onOpenChat)
