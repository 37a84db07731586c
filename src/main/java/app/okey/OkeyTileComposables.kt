/*
 * Draws okey tiles as Compose boxes: an empty framed tile, a translucent shadow slot and a full
 * tile face. Each is 1.33 times as tall as it is wide, with corners rounded at 16% of the width.
 * Codes 0..103 fall into four colours of 26 codes each, with numbers 1..13, so each colour and
 * number pair occurs twice. Codes from 104 up draw a club. The face reads colour and number
 * through OkeyTileUtils and marks the tile that matches the joker.
 */
@file:JvmName("OkeyTileComposables")

package app.okey

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.pelvalin.app.data.net.OkeyColorNum

/**
 * The order must follow the colour index t / 26 and the order of colorCodes, since drawTile looks
 * colours up by that index.
 */
val tileColors = listOf(
    Color(0xFFD32F2F), // red
    Color(0xFFEF8A00), // yellow
    Color(0xFF1565C0), // blue
    Color(0xFF212121), // black
)
val tileBrush = Brush.verticalGradient(listOf(Color(0xFFFFFEF8), Color(0xFFF2EAD6)))
val plainTileColor = Color(0xFFC9BC98)
val okeyLabelColor = Color(0xFFFFB300)
val clubColor = Color(0xFF2E7D32)

@Composable
fun drawTileFrame(size: Float, modifier: Modifier) {
    val tileShape = RoundedCornerShape((size * 0.16f).dp)
    // A width of 30 gives a height of 39.9 dp.
    val height = size * 1.33f
    Box(
        modifier = modifier
            .size(size.dp, height.dp)
            .shadow(2.dp, tileShape)
            .clip(tileShape)
            .background(Brush.verticalGradient(listOf(Color(0xFFF3E6C4), Color(0xFFD9C79A))))
            .border(1.dp, Color(0xFFB39D6A), tileShape),
        contentAlignment = Alignment.Center,
    ) {
        // An inner outlined panel, 62% of the width and 70% of the height, centred on the frame.
        Box(
            Modifier
                .size((size * 0.62f).dp, (height * 0.7f).dp)
                .clip(RoundedCornerShape((size * 0.1f).dp))
                .border(1.dp, Color(0xFFB39D6A).copy(alpha = 0.7f), RoundedCornerShape((size * 0.1f).dp)),
        )
    }
}

@Composable
fun drawTileShadow(size: Float, modifier: Modifier = Modifier) {
    // Same size ratio and corner shape as drawTile, so the two outlines line up when swapped.
    val tileShape = RoundedCornerShape((size * 0.16f).dp)
    Box(
        modifier = modifier
            .size(size.dp, (size * 1.33f).dp)
            .clip(tileShape)
            .background(Color.Black.copy(alpha = 0.18f), RectangleShape)
            .border(1.dp, Color.White.copy(alpha = 0.18f), tileShape),
    )
}

@Composable
fun drawTile(
    t: Int,
    joker: OkeyColorNum?,
    size: Float,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    dragged: Boolean = false,
    join: Boolean = false,
) {
    val height = size * 1.33f
    val density = LocalDensity.current
    val tileShape = RoundedCornerShape((size * 0.16f).dp)
    // Any of the three highlight flags thickens the border from 1 dp to 2 dp.
    val borderDp = if (selected || dragged || join) 2f else 1f
    // When several flags are set, selected wins over join, and join wins over dragged.
    val borderColor = when {
        selected -> Color(0xFFFFC247)
        join -> Color(0xFFFF5C7A)
        dragged -> Color(0xFF3DDC97)
        else -> plainTileColor
    }
    // For example, t = 60 gives colour 2 (blue) and number 60 % 13 + 1 = 9. Codes outside 0..103
    // give -1, which getOrElse turns into black.
    val col = if (t in 0..103) t / 26 else -1
    val textColor = tileColors.getOrElse(col) { Color.Black }
    // True only when this ordinary tile's colour and number both equal the joker's.
    val okey = isTileOf(t, joker)
    // Numbers 10 to 13 have two digits. They get a smaller font and negative letter spacing so
    // they stay on one line within the tile width.
    val two = tileNumber(t) >= 10

    Box(
        modifier = modifier
            .size(size.dp, height.dp)
            .shadow((if (selected) 6 else 2).dp, tileShape)
            .clip(tileShape)
            .background(tileBrush)
            .border(borderDp.dp, borderColor, tileShape),
        contentAlignment = Alignment.Center,
    ) {
        // Codes from 104 up show only the club symbol, with no number, dot or okey mark.
        if (t >= 104) {
            Text(
                "♣",
                color = clubColor,
                fontSize = with(density) { (size * 0.7f).dp.toSp() },
                fontWeight = FontWeight.SemiBold,
            )
        } else {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    tileNumber(t).toString(),
                    color = textColor,
                    fontSize = with(density) { (size * if (two) 0.9f else 0.98f).dp.toSp() },
                    fontWeight = FontWeight.Bold,
                    letterSpacing = with(density) { (size * if (two) -0.12f else 0f).dp.toSp() },
                    lineHeight = with(density) { (size * 0.9f).dp.toSp() },
                    softWrap = false,
                    maxLines = 1,
                )
                // An okey tile shows the label where other tiles show the colour dot, and it also
                // gets the star in the corner below.
                if (okey) {
                    Text(
                        "OKEY",
                        color = okeyLabelColor,
                        fontSize = with(density) { (size * 0.2f).dp.toSp() },
                        fontWeight = FontWeight.ExtraBold,
                        lineHeight = with(density) { (size * 0.22f).dp.toSp() },
                    )
                } else {
                    // Small suit-coloured dot under the number
                    Box(
                        Modifier
                            .padding(top = (size * 0.02f).dp)
                            .size((size * 0.13f).dp)
                            .clip(CircleShape)
                            .background(textColor, RectangleShape),
                    )
                }
            }
            if (okey) {
                Text(
                    "★",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(end = (size * 0.06f).dp),
                    color = okeyLabelColor,
                    fontSize = with(density) { (size * 0.3f).dp.toSp() },
                )
            }
        }
    }
}
