/*
 * Draws the signed-in user's profile card as one lazy list item. The avatar and name come from
 * meState, and the status label comes from the messenger parameter. Choosing an entry in the
 * status menu launches a MessengerStatusLoader in the given scope, which writes into
 * messengerState or errorState. Because the label reads messenger and not messengerState, it
 * changes only when the caller passes the updated value back in. Tapping the status text only sets
 * statusTextDialogOpen to true. Tapping the conversations row only calls onOpenConversations.
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.MeDto
import com.pelvalin.app.data.net.MessengerDto
import app.notifications.LocalizedText
import app.resources.Translations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.nav.AppNavigator

/** Own profile card at the top of the messenger list: avatar, name, status menu, status text and conversations link. */
@Composable
internal fun LazyItemScope.MessengerProfileItem(
    meState: MutableState<MeDto?>,
    navigator: AppNavigator,
    messenger: MessengerDto?,
    onOpenConversations: () -> Unit,
    scope: CoroutineScope,
    appContext: AppState,
    messengerState: MutableState<MessengerDto?>,
    errorState: MutableState<String?>,
    statusTextDialogOpen: MutableState<Boolean>,
    unreadCount: Int,
) {
    // The same shape is shared by shadow, clip and border so their corners line up.
    val shape = RoundedCornerShape(11.dp)
    // Modifier order matters here: the first 8.dp padding acts as an outer margin, the card is
    // drawn inside it, and the 9.dp padding spaces the content within the border.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .shadow(2.dp, shape)
            .clip(shape)
            .background(cardColor)
            .border(1.dp, borderColor, shape)
            .padding(9.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val avatarUrl = meState.value?.avatarUrl
        val name = meState.value?.displayName ?: ""
        // The status passed here is always "online", whatever messenger holds. The click does
        // nothing while meState is still null.
        InitialsAvatar(
            avatarUrl,
            name,
            72.dp,
            status = "online",
            onClick = { meState.value?.let { navigator.openUser(it.id) } },
        )
        Spacer(Modifier.width(10.dp))
        // Weight 1f gives this column all the width left after the avatar, so long texts ellipsize
        // instead of pushing the card wider.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // fill = false lets the name shrink to leave room for the status label without
                // stretching when it is short.
                Text(
                    text = meState.value?.displayName ?: "",
                    modifier = Modifier.weight(1f, fill = false),
                    color = textColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Spacer(Modifier.width(5.dp))
                Box {
                    // The menu's open flag is remembered per item, so it resets if the item leaves
                    // composition.
                    val menuExpanded = remember { mutableStateOf(false) }
                    // A null status from the messenger parameter is still passed to statusLabel,
                    // so the label shows whatever that function returns for null.
                    LocalizedText(
                        text = "(" + Translations.translate(statusLabel(messenger?.status)) + ") \u25be",
                        modifier = Modifier
                            .clip(RoundedCornerShape(6.dp))
                            .clickable { menuExpanded.value = true }
                            .padding(horizontal = 3.dp, vertical = 2.dp),
                        color = textColor,
                        fontSize = 12.sp,
                    )
                    DropdownMenu(
                        expanded = menuExpanded.value,
                        onDismissRequest = { menuExpanded.value = false },
                        containerColor = cardColor,
                    ) {
                        // Only the first element of each option pair is used. A null option is
                        // sent to the loader as an empty string.
                        statusOptions.map { it.first }.forEach { option ->
                            DropdownMenuItem(
                                text = { LocalizedText(text = Translations.translate(statusLabel(option))) },
                                onClick = {
                                    menuExpanded.value = false
                                    scope.launch {
                                        // Each choice closes the menu first and then starts a
                                        // separate request. If the user picks twice quickly, both
                                        // run, and whichever finishes last sets the state.
                                        MessengerStatusLoader(appContext, option ?: "", messengerState, errorState).load()
                                    }
                                },
                            )
                        }
                    }
                }
            }
            Spacer(Modifier.height(3.dp))
            val statusText = messenger?.text
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .clickable { statusTextDialogOpen.value = true }
                    .padding(vertical = 3.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Null, empty and whitespace-only text all show the placeholder. Inside this
                // branch statusText is smart-cast to non-null.
                if (!statusText.isNullOrBlank()) {
                    Text(
                        text = statusText,
                        modifier = Modifier.weight(1f, fill = false),
                        color = secondaryTextColor,
                        fontSize = 13.sp,
                        fontStyle = FontStyle.Italic,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                } else {
                    LocalizedText(
                        text = "<Bir yaz\u0131 yaz>",
                        color = mutedTextColor,
                        fontSize = 13.sp,
                        fontStyle = FontStyle.Italic,
                    )
                }
                // This suffix is drawn in both cases, so the whole row stays clickable even when
                // there is no text.
                LocalizedText(text = " \u270f\ufe0f", fontSize = 12.sp)
            }
            Spacer(Modifier.height(3.dp))
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .clickable(onClick = onOpenConversations)
                    .padding(vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                LocalizedText(text = "\u2709\ufe0f", fontSize = 13.sp)
                Spacer(Modifier.width(4.dp))
                // With unreadCount 3 this shows "(3) " plus the translation of "yeni mesaj" in
                // bold. With zero or a negative count it shows the translation of "Sohbetler" in
                // normal weight.
                LocalizedText(
                    text = if (unreadCount > 0) "(" + unreadCount + ") " + Translations.translate("yeni mesaj") else Translations.translate("Sohbetler"),
                    color = textColor,
                    fontSize = 13.sp,
                    fontWeight = if (unreadCount > 0) FontWeight.Bold else FontWeight.Normal,
                )
            }
        }
    }
}
