@file:JvmName("MessageBubbleKt")

package app.chat

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.family.FullScreenImageViewer
import app.family.ImageThumbnail
import app.palette.PaletteTheme
import coil.compose.AsyncImage
import com.pelvalin.app.data.net.DmMessage
import com.pelvalin.app.data.net.SystemMessageDto

/**
 * One message of a DM thread (MessageItemContent's row): the sender's name where [senderName] is given, then the
 * bubble, mine on the right: its text, its image (a blurred one that is still locked shows its price; an open one is the first commit's ImageThumbnail, whose
 * tap opens FullScreenImageViewer), or its voice
 * clip. A tap runs [onClick] (a voice clip plays or stops), a long press [onAction]; [isLastRead] marks the last
 * message the partner has read.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun renderMessage(
    m: DmMessage,
    mine: Boolean,
    isLastRead: Boolean,
    isPlayingThis: Boolean,
    onClick: () -> Unit,
    onAction: () -> Unit,
    senderName: String?,
    avatarUrl: String?,
) {
    Column(Modifier.fillMaxWidth().padding(vertical = 2.dp), horizontalAlignment = if (mine) Alignment.End else Alignment.Start) {
        senderName?.let { Text(it, color = PaletteTheme.palette.mutedText, fontSize = 11.sp) }
        Row(verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            if (!mine && avatarUrl != null) AsyncImage(avatarUrl, null, Modifier.size(28.dp).clip(RoundedCornerShape(14.dp)))
            Box(
                Modifier.widthIn(max = 260.dp).clip(RoundedCornerShape(14.dp))
                    .background(if (mine) PaletteTheme.accent else PaletteTheme.palette.surface)
                    .combinedClickable(onLongClick = onAction, onClick = onClick)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
            ) {
                val textColor = if (mine) PaletteTheme.palette.background else PaletteTheme.palette.text
                when {
                    m.imageLocked -> Text("🔒 Fotoğraf · ${m.unlockPriceDiamond ?: 0} 💎", color = textColor)
                    m.imageUrl != null -> {
                        // The first commit's chat photo: a tap on ImageThumbnail opens FullScreenImageViewer, which closes itself.
                        val viewerOpen = remember(m.imageUrl) { mutableStateOf(false) }
                        ImageThumbnail(m.imageUrl, viewerOpen)
                        if (viewerOpen.value) {
                            Dialog({ viewerOpen.value = false }, DialogProperties(usePlatformDefaultWidth = false)) { FullScreenImageViewer(m.imageUrl, viewerOpen) }
                        }
                    }
                    m.audioUrl != null -> Text((if (isPlayingThis) "⏸ " else "▶ ") + "Sesli mesaj · ${m.audioSeconds ?: 0} sn", color = textColor)
                    else -> Text(m.body.orEmpty(), color = textColor)
                }
            }
        }
        if (isLastRead) Text("Görüldü", color = PaletteTheme.palette.mutedText, fontSize = 11.sp)
    }
}

/** A system message (app.auth.ComposeDtoLambda kind 11): its text and when it was sent. */
@Composable
fun SystemMessageItem(message: SystemMessageDto) {
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(message.body, color = PaletteTheme.palette.text)
        if (message.createdAt.isNotEmpty()) Text(app.feature.formatDateTime(message.createdAt), color = PaletteTheme.palette.mutedText, fontSize = 11.sp)
    }
}
