/*
 * Renders one notification row in a lazy list, chosen by index from the held list. It derives a
 * click action from the notification's kind and payload fields, then draws an avatar or gradient
 * icon, the message and time text, and an unread dot. The navigator is the only route for click
 * actions, and each action object is kept with remember so recompositions reuse it. Greyed-out
 * styling and an extra status label come from the same disabled flag that also overrides
 * kind-based routing.
 */
package app.notification.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.feature.Avatar
import app.social.ActionRunnable
import app.nav.AppNavigator
import app.notifications.dtoLong
import app.notifications.dtoString
import app.notifications.formatRelativeTime
import app.notifications.notificationIcon
import app.notifications.notificationMessage
import app.palette.PaletteTheme
import app.style.CardBrushes
import com.pelvalin.app.data.net.NotificationDto

/**
 * Holds the data and styling for the row; the compact flag switches between brush-and-border card
 * styling and flat palette colours.
 */
class NotificationItemContent(
    private val notifications: List<NotificationDto>,
    private val onAction: AppNavigator,
    private val compact: Boolean,
    private val titleColor: Color,
    private val bodyColor: Color,
) {

    /**
     * The index must be within the bounds of notifications, or the list lookup throws.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val dto = notifications[index]

        // The icon and gradient pair is used twice: as the large placeholder when there is no
        // actor, and as the small badge when there is one.
        val (emoji, gradient) = notificationIcon(dto.kind)

        // A null active value counts as enabled; only an explicit false disables the row.
        val isDisabled = dto.active == false
        val actor = dto.actor

        // An empty string means no suffix is appended to the time label below.
        val notAcceptedMessage = when {
            isDisabled && dto.kind == "room_invite" -> "Yay\u0131n bitti"
            isDisabled && dto.kind == "follow_share" -> "Yay\u0131n bitti"
            isDisabled -> "Artık geçerli değil"
            else -> ""
        }

        // The lambda type returns Any? so that both navigator method references and remembered
        // action objects fit. A null result disables clicking.
        val onClick: (() -> Any?)? = when {
            // A disabled row ignores its kind entirely and can only open the actor through code 0,
            // or do nothing if there is no actor.
            isDisabled -> actor?.let { remember(onAction, it) { ChatMessage(onAction, it, 0) } }
            dto.kind == "room_invite" -> {
                val roomId = dto.dtoLong("roomId")
                when {
                    // A room id in the payload takes priority over the actor; with neither present
                    // the row is not clickable.
                    roomId != null -> remember(onAction, roomId) { ActionRunnable(onAction, roomId, 1) }
                    actor != null -> remember(onAction, actor) { ChatMessage(onAction, actor, 2) }
                    else -> null
                }
            }
            dto.kind == "follow_share" -> {
                // Hangi ekrana gidilecek? moment mi room mu?
                val target = dto.dtoString("target")
                // Any target other than "room", including a missing one, falls into the moment
                // branch. Both branches fall back to the actor with code 6.
                when {
                    target == "room" -> {
                        val roomId = dto.dtoLong("roomId")
                        if (roomId != null) remember(onAction, roomId) { ActionRunnable(onAction, roomId, 3) }
                        else actor?.let { remember(onAction, it) { ChatMessage(onAction, it, 6) } }
                    }
                    else -> {
                        val momId = dto.dtoLong("momentId")
                        if (momId != null) remember(onAction, momId) { ActionRunnable(onAction, momId, 4) }
                        else actor?.let { remember(onAction, it) { ChatMessage(onAction, it, 6) } }
                    }
                }
            }
            dto.kind == "moment" -> {
                val momId = dto.dtoLong("momentId")
                when {
                    momId != null -> remember(onAction, momId) { ActionRunnable(onAction, momId, 2) }
                    actor != null -> remember(onAction, actor) { ChatMessage(onAction, actor, 3) }
                    else -> null
                }
            }
            dto.kind == "application" -> {
                // A missing kind field defaults to "family". For example, status "approved" with
                // no kind and resultId 7 becomes family and opens ActionRunnable with 7 and code
                // 5.
                val resKind = dto.dtoString("kind") ?: "family"
                val resId = dto.dtoLong("resultId")
                when {
                    dto.dtoString("status") == "approved" && resKind == "family" && resId != null ->
                        remember(onAction, resId) { ActionRunnable(onAction, resId, 5) }
                    // An approved family result with no resultId skips both approved branches and
                    // ends in openApply("family").
                    dto.dtoString("status") == "approved" && resKind == "agency" -> onAction::openAgency
                    else -> remember(onAction, resKind) { { onAction.openApply(resKind) } }
                }
            }
            dto.kind == "kyc" -> onAction::openKyc
            // Request kinds use BagCardRetry with only the navigator and a code, so each is
            // remembered keyed on the navigator alone.
            dto.kind == "kyc_request" -> remember(onAction) { BagCardRetry(onAction, 2) }
            dto.kind == "withdrawal" -> onAction::openWithdraw
            dto.kind == "withdrawal_request" -> remember(onAction) { BagCardRetry(onAction, 1) }
            dto.kind == "family_message" -> {
                val famId = dto.dtoLong("familyId")
                when {
                    famId != null -> remember(onAction, famId) { ActionRunnable(onAction, famId, 5) }
                    actor != null -> remember(onAction, actor) { ChatMessage(onAction, actor, 1) }
                    else -> null
                }
            }
            dto.kind == "cp" -> {
                when {
                    // Only a "proposed" action gets BagCardRetry; every other action, or a missing
                    // one, falls back to the actor.
                    dto.dtoString("action") == "proposed" -> remember(onAction) { BagCardRetry(onAction, 0) }
                    actor != null -> remember(onAction, actor) { ChatMessage(onAction, actor, 4) }
                    else -> null
                }
            }
            // Any unlisted kind opens the actor with code 5 when one exists, and is otherwise not
            // clickable.
            dto.kind == "agency" -> onAction::openAgency
            dto.kind == "announcement" -> onAction::openSystemChat
            else -> actor?.let { remember(onAction, it) { ChatMessage(onAction, it, 5) } }
        }

        // The fade is applied to the whole row, content included, not just the background.
        val bgAlpha = if (isDisabled) 0.5f else 1.0f

        // Clip comes before the background below, so the background is cut to the rounded corners.
        val containerMod = Modifier.fillMaxWidth().alpha(bgAlpha).clip(RoundedCornerShape(16.dp))

        // Compact rows use card brushes plus a rounded outline. Non-compact rows paint a flat
        // palette colour with a rectangle shape that is still clipped by containerMod.
        val readBgMod = if (compact) {
            Modifier
                .background(if (dto.read) CardBrushes.readBackground() else CardBrushes.unreadBackground())
                .border(1.dp, CardBrushes.outline(), RoundedCornerShape(16.dp))
        } else {
            Modifier.background(
                if (dto.read) PaletteTheme.colors().readBackground else PaletteTheme.colors().unreadBackground,
                RectangleShape,
            )
        }

        // Clickable sits after the clip, so the ripple stays inside the rounded shape. Padding is
        // added afterwards, so the whole padded area reacts to taps.
        val rowMod = containerMod.then(readBgMod).clickable(enabled = onClick != null) { onClick?.invoke() }

        val rowModifier = rowMod.padding(12.dp)

        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The Box stacks its children, so the badge aligned to BottomEnd overlays the 46 dp
            // avatar's corner.
            Box {
                if (actor != null) {
                    Avatar(actor.avatarUrl, actor.displayName, 46f)
                } else {
                    Box(
                        modifier = Modifier
                            .size(46.dp)
                            .clip(CircleShape)
                            .background(Brush.linearGradient(gradient)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            imageVector = emoji,
                            contentDescription = null,
                            tint = Color.White,
                        )
                    }
                }
                // Small kind badge over the actor's avatar
                if (actor != null) {
                    // The 20 dp badge repeats the kind icon so that rows with an actor still show
                    // the notification type.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .size(20.dp)
                            .clip(CircleShape)
                            .background(Brush.linearGradient(gradient)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            imageVector = emoji,
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = Color.White,
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.width(12.dp))

            // The weighted column fills the width left after the avatar and spacer, pushing the
            // unread dot to the row's end.
            Column(
                modifier = Modifier.weight(1f, true),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = notificationMessage(dto),
                    color = titleColor,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // A blank updatedAt falls back to createdAt. With a status label, the text reads
                // as the relative time, then " · ", then the label.
                Text(
                    text = "${formatRelativeTime(if (dto.updatedAt.isBlank()) dto.createdAt else dto.updatedAt)}${if (notAcceptedMessage.isNotEmpty()) " \u00b7 ${notAcceptedMessage}" else ""}",
                    color = bodyColor,
                    style = MaterialTheme.typography.labelSmall,
                )
            }

            // The accent dot appears only for unread notifications, alongside the unread
            // background chosen above.
            if (!dto.read) {
                val accentColor = PaletteTheme.accent
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(accentColor, RectangleShape),
                )
            }
        }
    }
}
