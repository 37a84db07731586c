/*
 * Renders an admin sheet for inspecting a direct-message chat, and what it shows depends on
 * whether the context state holds an AdminDmContextDto. While context is null, the sheet asks for
 * a reason and offers a button whose action receives the scope, session, ids and all four mutable
 * states. Once context is filled, the same composable recomposes into a row of participants and a
 * message list. The caller owns reason, error, loading and context, and this composable keeps no
 * remembered state of its own. Message rows come from dmMessageItems, which is given a name lookup
 * and a participant order built here from ctx.users.
 */
package app.admin

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import app.feature.ComposeWidgets
import app.feature.ComposeWidgets.textFieldColors
import app.palette.PaletteTheme
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AdminDmContextDto
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList
import java.util.LinkedHashMap

@Composable
fun ColumnScope.DmInspectSheetContent(
    scope: CoroutineScope,
    session: AppState,
    myUserId: Long,
    chatId: Long,
    context: MutableState<AdminDmContextDto?>,
    reason: MutableState<String>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>,
    onViewUser: (Long) -> Unit,
) {
    // One full-width modifier shared by the reason field and the button, so both span the sheet.
    val fW = Modifier.fillMaxWidth()
    // imePadding lifts the reason field and button above the on-screen keyboard while typing.
    Column(modifier = Modifier.fillMaxWidth().imePadding().padding(horizontal = 14.dp).padding(bottom = 16.dp)) {
        Text(
            text = "\ud83d\udcac \u015eik\u00e2yet edilen \u00f6zel mesaj",
            color = PaletteTheme.palette.titleColor,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = "Salt okunur. Bu inceleme gerek\u00e7esiyle birlikte denetim kayd\u0131na yaz\u0131l\u0131r; okundu bilgisi de\u011fi\u015fmez, ki\u015filere bildirim gitmez.",
            color = PaletteTheme.palette.bodyColor,
            style = MaterialTheme.typography.labelSmall,
        )
        Spacer(Modifier.height(8.dp))
        // Read once per recomposition; this null check alone picks between the reason form and the
        // loaded conversation.
        val ctx = context.value
        if (ctx == null) {
            val r = reason.value
            // The field stores the untrimmed text, and trimming only happens when the button's
            // enabled state is computed below.
            OutlinedTextField(
                value = r,
                onValueChange = { v: String -> reason.value = v },
                modifier = fW,
                label = DmInspectLabels.reasonLabel,
                placeholder = { ReasonPlaceholder(chatId) },
                colors = textFieldColors(),
            )
            // The error line appears only when error holds a value and sits between the field and
            // the button.
            val err = error.value
            if (err != null) {
                Text(
                    text = err,
                    modifier = Modifier.padding(top = 6.dp),
                    color = PaletteTheme.errorColor,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Spacer(Modifier.height(10.dp))
            val trimmed = r.trim()
            // The button is enabled only when the trimmed reason has at least 5 characters and no
            // request is in flight. For example, "  spam  " trims to 4 characters and stays
            // disabled, while "spam!" enables it. The loading check stops a second tap from
            // starting a duplicate request.
            val canSend = trimmed.length >= 5 && !loading.value
            ComposeWidgets.actionButton(
                label = "G\u00f6ster",
                onClick = StartLoadingAction(scope, loading, error, session, myUserId, chatId, reason, context) as () -> Unit,
                modifier = fW,
                enabled = canSend,
                loading = loading.value,
            )
        } else {
            val list = ctx.users
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Every participant gets weight(1f), so the row is shared equally. Tapping a card
                // passes that user's id to onViewUser.
                list.forEachIndexed { i, u ->
                    Row(
                        modifier = Modifier.weight(1f)
                            .clip(RoundedCornerShape(12.dp))
                            .background(PaletteTheme.palette.cardColor)
                            .clickable { onViewUser(u.id) }
                            .padding(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        ComposeWidgets.avatar(u.avatarUrl, u.name, 28f)
                        Spacer(Modifier.width(6.dp))
                        Column(Modifier.weight(1f)) {
                            // The first participant is highlighted with the primary color
                            Text(
                                text = u.name.ifBlank { "#" + u.id },
                                color = if (i == 0) PaletteTheme.primaryColor else Color(0xFF3FA9F5),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.labelLarge,
                            )
                            // Prefers customId when present; otherwise it shows the numeric id,
                            // for example "ID 42".
                            Text(
                                text = "ID " + (u.customId ?: u.id.toString()),
                                color = PaletteTheme.palette.bodyColor,
                                maxLines = 1,
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }
                    }
                }
            }
            Spacer(Modifier.height(8.dp))
            // The initial capacity is 16 for fewer than 16 users and twice the count otherwise, so
            // 3 users give 16 and 20 users give 40. A repeated id keeps the later name.
            val nameById = LinkedHashMap<Long, String>(if (list.size < 16) 16 else list.size * 2)
            for (u in list) nameById[u.id] = u.name
            // Unlike nameById, this list keeps ctx.users order including any repeated ids, and the
            // message items use it to tell participants apart.
            val orderIds = ArrayList<Long>(list.size)
            for (u in list) orderIds.add(u.id)
            // The height cap of 520dp keeps a long conversation scrolling inside the sheet instead
            // of growing it without limit.
            LazyColumn(
                modifier = Modifier.fillMaxWidth().heightIn(max = 520.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                content = dmMessageItems(ctx, nameById, orderIds),
            )
        }
    }
}

/** The DM inspection sheet's field labels. */
object DmInspectLabels {
    /**
     * Held as a val so every recomposition passes the same label lambda.
     */
    val reasonLabel: @Composable () -> Unit = { Text("İnceleme gerekçesi") }
}

/**
 * Puts the chat id into the hint so the admin sees which chat the reason is for.
 */
@Composable
fun ReasonPlaceholder(chatId: Long) = Text("Şikayet #$chatId: neden bakıyorsun? (en az 5 harf)", color = PaletteTheme.palette.bodyColor)

/**
 * The conversation's messages, oldest first: the first commit's LambdaDispatcher kind 14 (each on app.ui.screen's
 * ListItemContent kind 2 under its sender's name from [nameById], the first participant of [orderIds] in the accent
 * colour and the other in blue; "Mesaj bulunamadı" for none).
 */
@Suppress("UNCHECKED_CAST")
fun dmMessageItems(ctx: AdminDmContextDto, nameById: LinkedHashMap<Long, String>, orderIds: ArrayList<Long>): LazyListScope.() -> Unit =
    app.image.painter.LambdaDispatcher(ctx, nameById, orderIds, 14) as LazyListScope.() -> Unit

