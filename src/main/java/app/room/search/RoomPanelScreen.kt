package app.room.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A panel's one action under its [title] (the first commit's ScreenContent kind 3: a guest's "Üye ol"). */
@Composable
fun RoomPanelScreen(title: String, onSend: () -> Unit) = Button(onSend, Modifier.fillMaxWidth()) { Text(title) }
