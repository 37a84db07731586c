/*
 * Renders one row of a lazy list, with the layout chosen by kind: 0 for moments under moderation,
 * 1 for store products, 2 for family chat messages, and any other value for messenger contacts.
 * The constructors place their arguments into the generic slots stateA, stateB and onBan. invoke
 * later casts those slots to the types its branch expects, so the constructor and kind must match
 * or composition throws ClassCastException. Click handlers are action objects cast to function
 * types, which is what the file-wide UNCHECKED_CAST suppression covers. Each is wrapped in
 * remember, keyed on the values it captures, so it is rebuilt only when those values change.
 */
@file:Suppress("UNCHECKED_CAST")

package app.admin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.screen.ScreenHost
import app.nav.AppNavigator
import coil.compose.AsyncImage
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.FamilyChatMessageDto
import com.pelvalin.app.data.net.MessengerKisiDto
import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.data.net.NokaUrunYonetimDto
import com.pelvalin.app.ui.room.noka.IconPainters
import app.family.FamilyChatState
import app.ui.screen.ActionDispatcher
import kotlinx.coroutines.CoroutineScope
import app.chat.ContactRow
import app.chat.SendImageAction
import app.notifications.formatRelativeTime
import app.palette.PaletteTheme

/** Row content for the lazy lists; [kind] selects which list it renders. */
class ListItemRenderer private constructor(
    val kind: Int,
    val items: List<Any?>,
    val stateA: Any?,
    val stateB: Any?,
    val onEdit: MutableState<*>,
    val onDelete: MutableState<*>,
    val onBan: Any?
) {
    /**
     * Builds a kind 1 renderer. The scope goes to stateA and the container to stateB, and the
     * branch casts them back in that order. onBan is stored as Any? and cast back to MutableState
     * when the switch handler is built.
     */
    constructor(
        list: ArrayList<*>,
        scope: CoroutineScope,
        container: AppState,
        onEdit: MutableState<*>,
        onDelete: MutableState<*>,
        onBan: MutableState<*>
    ) : this(1, list, scope, container, onEdit, onDelete, onBan)

    /**
     * Builds a kind 0 renderer. The session goes to stateA and the reviewer to stateB, which is
     * what the moment branch casts them to.
     */
    constructor(
        list: List<*>,
        onEdit: MutableState<*>,
        session: AdminState,
        reviewer: AdminViewModel,
        onDelete: MutableState<*>,
        onBan: MutableState<*>
    ) : this(0, list, session, reviewer, onEdit, onDelete, onBan)

    /**
     * Takes the kind explicitly, so the caller must fill the slots the chosen branch reads. For
     * kind 2, onBan is the message List, stateA an ArrayList of Booleans, stateB an AppNavigator,
     * and onEdit holds a FamilyChatState. For other unlisted kinds, onBan is a CoroutineScope,
     * stateA an AppState and stateB a Function1.
     */
    constructor(
        list: List<*>,
        onBan: Any?,
        stateA: Any?,
        stateB: Any?,
        onEdit: MutableState<*>,
        onDelete: MutableState<*>,
        kind: Int
    ) : this(kind, list, stateA, stateB, onEdit, onDelete, onBan)

    /**
     * Called once per visible row; index must be within items, and the element type must match
     * kind.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                val moment = items[index] as MomentDto
                Row(
                    Modifier.fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(PaletteTheme.colors().card)
                        .padding(12.dp)
                ) {
                    // The preview URL is preferred over the full image. When both are null,
                    // neither the image nor its spacer is emitted, so the text column starts at
                    // the row's padding.
                    val thumbnail = moment.previewUrl ?: moment.imageUrl
                    if (thumbnail != null) {
                        AsyncImage(
                            model = thumbnail,
                            contentDescription = null,
                            modifier = Modifier.width(90.dp)
                                .height(120.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .background(PaletteTheme.colors().cardAlt),
                            contentScale = ContentScale.Crop
                        )
                        Spacer(Modifier.width(12.dp))
                    }
                    // weight(1f) gives the column whatever width remains after the 90dp thumbnail
                    // and spacer, or the full inner width without them.
                    Column(Modifier.weight(1f)) {
                        Text(
                            moment.author.displayName,
                            color = PaletteTheme.colors().text,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleSmall
                        )
                        Text(
                            formatRelativeTime(moment.createdAt),
                            color = PaletteTheme.colors().textMuted,
                            style = MaterialTheme.typography.labelSmall
                        )
                        // A null, empty or whitespace-only body counts as no caption, which also
                        // drops the 4dp spacer above it.
                        val caption = moment.body?.takeIf { !it.isBlank() }
                        if (caption != null) {
                            Spacer(Modifier.height(4.dp))
                            Text(
                                caption,
                                color = PaletteTheme.colors().text,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 3,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                        Spacer(Modifier.height(4.dp))
                        // Each flag is added only when its data is present. nsfwScore is scaled by
                        // 100 and truncated by toInt, so 0.879 shows as 87. A reportCount of zero
                        // or less adds nothing, and blurred adds its label only when true.
                        val flags = buildList {
                            val skinRatio = moment.nsfwScore
                            if (skinRatio != null) {
                                add("Ten oran\u0131 %" + (skinRatio * 100).toInt())
                            }
                            val reportCount = moment.reportCount
                            if (reportCount > 0) {
                                add("$reportCount \u015fikayet")
                            }
                            if (moment.blurred) {
                                add("bulan\u0131k")
                            }
                        }
                        // The flag line, joined with middle dots, is omitted entirely when no flag
                        // applies.
                        if (flags.isNotEmpty()) {
                            Text(
                                flags.joinToString(" \u00b7 "),
                                color = PaletteTheme.colors().hintText,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                        val video = moment.video
                        if (video != null) {
                            // An expired video is shown without a link.
                            val url = if (video.deleted) null else video.url
                            // Adding 500 before dividing by 1000 rounds to the nearest second
                            // under integer division. For example, 1499 ms shows 1 and 1500 ms
                            // shows 2.
                            val label = if (url != null) {
                                "\u25b6 Videoyu izle (${(video.durationMs + 500) / 1000} sn)"
                            } else {
                                "\ud83c\udfac Video \u00b7 s\u00fcresi doldu"
                            }
                            val color = if (url != null) PaletteTheme.accent else PaletteTheme.colors().textMuted
                            val style = MaterialTheme.typography.labelMedium
                            // Only a live URL makes the label clickable. The dispatcher is
                            // remembered per URL, so a changed URL gets a fresh handler that
                            // captures it.
                            val modifier = if (url != null) {
                                Modifier.clickable(onClick = remember(url) { ActionDispatcher(url, 7, onEdit) as () -> Unit })
                                    .padding(vertical = 2.dp)
                            } else {
                                Modifier
                            }
                            Text(label, modifier, color = color, style = style)
                        }
                        Spacer(Modifier.height(8.dp))
                        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                            // These casts rely on the kind 0 constructor having put the AdminState
                            // in stateA and the AdminViewModel in stateB.
                            val session = stateA as AdminState
                            val reviewer = stateB as AdminViewModel
                            // Every moderation button receives !session.busy, so all of them
                            // follow the same busy state. The approve handler is keyed on both
                            // reviewer and moment.
                            ModerationButton(
                                "Onayla",
                                Color(0xFF2FBF5B),
                                !session.busy,
                                remember(reviewer, moment) { ActionDispatcher(reviewer, 8, moment) as () -> Unit }
                            )
                            // Delete does not call the reviewer. It passes the moment and the
                            // onDelete state to MomentSetterAction with 0, while ban passes onBan
                            // with 1.
                            ModerationButton(
                                "Sil",
                                PaletteTheme.danger,
                                !session.busy,
                                remember(moment) { MomentSetterAction(moment, onDelete, 0) as () -> Unit }
                            )
                            // The ban button is composed only when the session reports the "ban"
                            // power; otherwise the row has two buttons.
                            if (session.hasPower("ban")) {
                                ModerationButton(
                                    "Banla",
                                    PaletteTheme.danger,
                                    !session.busy,
                                    remember(moment) { MomentSetterAction(moment, onBan as MutableState<*>, 1) as () -> Unit }
                                )
                            }
                        }
                    }
                }
            }
            1 -> {
                // Products use a 14dp corner and 10dp padding and are centred vertically, unlike
                // the top-aligned moment rows.
                val product = items[index] as NokaUrunYonetimDto
                Row(
                    Modifier.fillMaxWidth()
                        .clip(RoundedCornerShape(14.dp))
                        .background(PaletteTheme.colors().card)
                        .padding(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A 56dp tinted tile holds the icon, which is scaled to 92% of the tile and
                    // fitted without cropping.
                    Box(
                        Modifier.size(56.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(Color(0x22EC4899)),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = IconPainters.painterFor(product.code, product.standingUrl),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(0.92f),
                            contentScale = ContentScale.Fit
                        )
                    }
                    Spacer(Modifier.width(10.dp))
                    Column(Modifier.weight(1f)) {
                        // Only kind equal to "evcil" gets the first emoji; any other value,
                        // including unexpected ones, gets the second. A blank name falls back to a
                        // label joined with the product code, so the row never shows an empty
                        // title.
                        val prefix = if (product.kind == "evcil") "\ud83d\udc3e " else "\ud83e\uddcd "
                        val name = if (product.name.isBlank()) "\u0130simsiz \u00b7 " + product.code else product.name
                        val suffix = if (product.vip) " \ud83d\udc51" else ""
                        // isActive drives both the title colour here and the removed suffix on the
                        // price line.
                        val active = product.isActive
                        Text(
                            prefix + name + suffix,
                            color = if (active) PaletteTheme.colors().text else PaletteTheme.colors().textMuted,
                            fontWeight = FontWeight.SemiBold
                        )
                        val price = product.priceDiamond
                        // A price of zero or less shows the free label instead of the amount per
                        // rentDays.
                        val priceText = if (price > 0L) {
                            "\ud83d\udc8e $price / ${product.rentDays} g\u00fcn"
                        } else {
                            "\u00dccretsiz"
                        }
                        val removed = if (!active) " \u00b7 KALDIRILDI" else ""
                        Text(
                            "$priceText \u00b7 ${product.renters} kiralayan$removed",
                            color = PaletteTheme.colors().textMuted,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                    // The edit handler is remembered per product and dispatches with onEdit.
                    TextButton(
                        onClick = remember(product) { ActionDispatcher(product, 15, onEdit) as () -> Unit },
                        content = ProductRowContent.editButtonLabel
                    )
                    // These casts rely on the kind 1 constructor having put the CoroutineScope in
                    // stateA and the AppState in stateB.
                    val scope = stateA as CoroutineScope
                    val container = stateB as AppState
                    // The switch shows product.isActive. The toggle handler receives both onDelete
                    // and onBan as states it can write to.
                    Switch(
                        checked = product.isActive,
                        onCheckedChange = remember(scope, container, product) {
                            // The handler is keyed on scope, container and product, so a product
                            // whose data has changed gets a new StoreVisibilityAction rather than
                            // a stale one.
                            StoreVisibilityAction(product, scope, container, onDelete, onBan as MutableState<*>) as (Boolean) -> Unit
                        }
                    )
                }
            }
            2 -> {
                // items holds positions into the message list (onBan) and the flag list (stateA).
                val position = (items[index] as Number).toInt()
                val message = (onBan as List<*>)[position] as FamilyChatMessageDto
                val senderId = message.sender.userId
                val currentUserId = (onEdit.value as FamilyChatState).myId
                // With no known current user id, every message is treated as someone else's.
                val isMine = currentUserId != null && senderId == currentUserId
                val itemFlag = (stateA as ArrayList<*>)[position] as Boolean
                val actions = stateB as AppNavigator
                // The primary action is keyed on message and navigator; the secondary is keyed
                // only on message, since onDelete is a fixed property of this renderer.
                val primaryAction = remember(message, actions) { ActionDispatcher(23, message, actions, false) as () -> Unit }
                val secondaryAction = remember(message) { ActionDispatcher(message, 24, onDelete) as () -> Unit }
                ScreenHost.ChatMessage(message, isMine, itemFlag, primaryAction, secondaryAction)
            }
            else -> {
                // This branch handles every kind other than 0, 1 and 2.
                val contact = items[index] as MessengerKisiDto
                val scope = onBan as CoroutineScope
                val container = stateA as AppState
                val callback = stateB as Function1<*, *>
                // All four captured values are remember keys, so replacing any of them, for
                // example a new callback, rebuilds the SendImageAction.
                val onClick = remember(scope, container, callback, contact) {
                    SendImageAction(contact, scope, onEdit, container, callback, onDelete, 2) as () -> Unit
                }
                ContactRow(contact, onClick)
            }
        }
    }
}
