/*
 * Renders a menu panel for one user: a centered row of small round action buttons with the title
 * placed among them, then a row of large gradient circles. Content builds an ordered list of
 * symbol and action pairs, and a null action marks where the title goes. Kick and block buttons
 * appear only when their callbacks are non-null. Each gradient circle comes from gradientChoices()
 * and sends its own id through the single onAction callback.
 */
package com.pelvalin.app.ui.room.noka

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Suppress("UNCHECKED_CAST")
internal class UserMenuContent(
    private val title: String,
    private val profileClick: () -> Unit,
    private val kickClick: (() -> Unit)?,
    private val blockClick: (() -> Unit)?,
    private val giftClick: () -> Unit,
    private val onAction: (String) -> Unit,
) {
    @Composable
    fun Content() {
        // List order is display order: profile, then kick and block when given, then the title,
        // then gift. With both optional callbacks null, the row holds three entries: profile,
        // title and gift.
        val items = buildList<Pair<String, (() -> Unit)?>> {
            add("\uD83D\uDC64" to profileClick)
            kickClick?.let { add("\uD83D\uDC62" to it) }
            blockClick?.let { add("\u26D4" to it) }
            // The entry without an action shows the title
            add("" to null)
            add("\uD83C\uDF81" to giftClick)
        }
        Column(
            Modifier
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(Color(0xFF3B1470), Color(0xFF7C3AED), Color(0xFFEC4899))))
                .padding(start = 14.dp, top = 4.dp, end = 14.dp, bottom = 24.dp),
            Arrangement.spacedBy(12.dp),
            Alignment.CenterHorizontally,
        ) {
            // The row has no width modifier, so it wraps its content and the Column's
            // CenterHorizontally centers it.
            Row(
                Modifier,
                Arrangement.spacedBy(10.dp),
                Alignment.CenterVertically,
            ) {
                items.forEach { (symbol, action) ->
                    if (action == null) {
                        // Weight with fill = false gives the title only the width it needs but
                        // lets it shrink when space runs short, so one ellipsized line never
                        // pushes the buttons off the row.
                        Text(
                            title,
                            Modifier.weight(1f, fill = false),
                            color = Color.White,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    } else {
                        // The clip to CircleShape comes before the background, so the rectangle
                        // fill is cut to a circle.
                        Box(
                            Modifier
                                .size(32.dp)
                                .clip(CircleShape)
                                .background(Color.White.copy(alpha = .22f), RectangleShape)
                                .border(1.dp, Color.White.copy(alpha = .7f), CircleShape)
                                .clickable(onClick = action),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(symbol, fontSize = 15.sp)
                        }
                    }
                }
            }

            Row(Modifier.fillMaxWidth(), Arrangement.SpaceEvenly) {
                // Each choice is destructured into an id, a label and a list of gradient colors,
                // spaced evenly across the full width.
                gradientChoices().forEach { (id, label, colors) ->
                    val clickAction = remember(onAction, id) { DelayedLoader(0, id, onAction) as () -> Unit }
                    Box(
                        Modifier
                            .size(58.dp)
                            .shadow(6.dp, CircleShape)
                            .clip(CircleShape)
                            .background(Brush.linearGradient(colors))
                            .border(2.dp, Color.White.copy(alpha = .75f), CircleShape)
                            .clickable(onClick = clickAction),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(label, fontSize = 28.sp)
                    }
                }
            }
        }
    }

    companion object {
        /** A gradient circle's act [label] goes to the menu's [callback] (DelayedLoader kind 0). */
        @JvmStatic
        fun onAction(callback: (String) -> Unit, label: String): Any {
            callback(label)
            return Unit
        }
    }
}

/** The acts a walker's menu offers, each its id (the act's type), its emoji and its circle's colours. */
fun gradientChoices(): List<Triple<String, String, List<Color>>> = listOf(
    Triple("selam", "👋", listOf(Color(0xFF22D3EE), Color(0xFF3B82F6))),
    Triple("sarilma", "🤗", listOf(Color(0xFFF59E0B), Color(0xFFEF4444))),
    Triple("opucuk", "💋", listOf(Color(0xFFF472B6), Color(0xFFDB2777))),
    Triple("yumruk", "👊", listOf(Color(0xFF94A3B8), Color(0xFF334155))),
    Triple("dans", "💃", listOf(Color(0xFFA855F7), Color(0xFF6366F1))),
)
