@file:JvmName("CallScreen")

package app.chat

import androidx.compose.runtime.Composable
import app.nav.AppNavigator
import com.pelvalin.app.AppState

/** The inbox (DmScreenLambda's sheet): the messenger's conversations, as the route "messages/pelvalin" shows them. */
@Composable
fun InboxScreen(appState: AppState, navigator: AppNavigator) = messenger.ChatListScreen(appState, navigator)
