/*
 * Renders a list of open rooms: a header with the title and a create-room button, a notice when
 * rooms is empty, and a scrolling column of up to 30 room rows with a height cap. Each row takes
 * an accent color from colors by its index, and clicking a row passes the room's id to
 * onRoomClick. The compact flag switches the outer padding and the scroll area's maximum height,
 * which in compact mode comes from the screen height in configuration.
 */
package com.pelvalin.app.ui.room.noka

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.pelvalin.app.data.net.MeydanOdaDto
import util.cyclicItem

internal class RoomListContent(
    private val compact: Boolean,
    private val rooms: List<MeydanOdaDto>,
    private val colors: List<Color>,
    private val configuration: Configuration,
    private val title: String,
    private val createRoomClick: () -> Unit,
    private val onRoomClick: (Long) -> Unit,
) {
    @Composable
    fun Content() {
        // Compact mode adds 8dp above and below. Otherwise there is no top padding and 16dp at the
        // bottom, with 10dp at the sides in both cases.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .padding(
                    top = if (compact) 8.dp else 0.dp,
                    bottom = if (compact) 8.dp else 16.dp,
                ),
            Arrangement.spacedBy(5.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the title all the width the button leaves free. With maxLines 1
                // and no overflow setting, a long title is clipped, not ellipsized.
                Text(
                    title,
                    Modifier.weight(1f),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                )
                // Padding comes after clickable, so the tap area covers the whole padded pill.
                Text(
                    "➕ Kendi odanı aç",
                    Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .background(Brush.horizontalGradient(listOf(Color(0xFFEC4899), Color(0xFFF59E0B))))
                        .clickable(onClick = createRoomClick)
                        .padding(horizontal = 9.dp, vertical = 4.dp),
                    color = Color.White,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                )
            }
            // This shows only for an empty list. The scroll column below is still composed but
            // holds no rows.
            if (rooms.isEmpty()) {
                Text(
                    "Şu an bu kapının arkasında açık oda yok. İlk odayı sen aç!",
                    color = Color.White.copy(alpha = 0.75f),
                    fontSize = 11.sp,
                )
            }
            // In compact mode the cap is the screen height minus 160dp, so an 800dp screen gives
            // 640dp. Otherwise the cap is 300dp. Taller content scrolls.
            Column(
                Modifier
                    .fillMaxWidth()
                    .heightIn(max = if (compact) (configuration.screenHeightDp - 160).dp else 300.dp)
                    .verticalScroll(rememberScrollState()),
                Arrangement.spacedBy(4.dp),
            ) {
                // Only the first 30 rooms are rendered. Later entries cannot be reached by
                // scrolling.
                rooms.take(30).forEachIndexed { index, room ->
                    val accent = cyclicItem(index, colors)
                    // Keyed on onRoomClick and the room, so each row keeps its click lambda across
                    // recompositions until one of them changes.
                    val roomAction = remember(onRoomClick, room) { { onRoomClick(room.roomId) } }
                    Row(
                        Modifier.fillMaxWidth()
                            .clip(RoundedCornerShape(12.dp))
                            .background(accent.copy(alpha = .2f), RectangleShape)
                            .border(1.dp, accent.copy(alpha = .55f), RoundedCornerShape(12.dp))
                            .clickable(onClick = roomAction)
                            .padding(horizontal = 6.dp, vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The dark background under the 30dp crop shows wherever the image draws
                        // nothing.
                        AsyncImage(
                            model = room.coverUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .size(30.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(Color.Black.copy(alpha = .3f), RectangleShape),
                            contentScale = ContentScale.Crop,
                        )
                        Spacer(Modifier.width(7.dp))
                        // This column takes the free width, which keeps the online count and the
                        // label at the right edge.
                        Column(Modifier.weight(1f)) {
                            Text(
                                room.title,
                                color = Color.White,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                                lineHeight = 14.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                            Text(
                                room.ownerName,
                                color = Color.White.copy(alpha = .7f),
                                fontSize = 10.sp,
                                lineHeight = 12.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                        Text(
                            "👥 ${room.online}",
                            color = Color.White,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Spacer(Modifier.width(6.dp))
                        // The label has no click handler of its own. Taps fall through to the
                        // row's clickable.
                        Text(
                            "Gir ›",
                            Modifier
                                .clip(RoundedCornerShape(9.dp))
                                .background(accent.copy(alpha = .85f), RectangleShape)
                                .padding(horizontal = 7.dp, vertical = 2.dp),
                            color = Color.White,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
            }
        }
    }
}
