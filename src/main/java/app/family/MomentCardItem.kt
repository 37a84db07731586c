/*
 * Draws one moment card: a Coil image scaled to fit, an optional video on top, an optional caption
 * strip, and a lock panel or blur badge. The card's size comes from widthState, which holds the
 * image's width-to-height ratio. A successful image load rewrites that ratio, so the card
 * recomposes at the image's real proportions. A tap toggles selectedState, but only for locked
 * moments or photos without video. highlighted allows more caption lines and a larger lock icon.
 */
package app.family

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import app.notifications.DisplayText
import app.palette.PaletteTheme
import app.textstyle.AppTheme2
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import coil.size.Size
import com.pelvalin.app.data.net.MomentDto

/** Tek moment kartı: foto her zaman **sığdırılmış** (Fit) olarak yüklenir. */
class MomentCardItem(
    val ratio: Dp,
    val density: Density,
    val imageUrl: String,
    val moment: MomentDto,
    val widthState: MutableState<Float>,
    val context: Context,
    val heightState: MutableState<Float>,
    val selectedState: MutableState<Boolean>,
    val highlighted: Boolean,
) {

    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Despite its name, targetHeight is the card width at height ratio. Example: a ratio of
        // 1.5 and 200.dp gives 300.dp.
        val targetHeight = widthState.value * ratio
        val cardMaxW = scope.maxWidth
        // When that width fits, the card is 300×200 at maxWidth 360.dp. With a ratio of 2, the
        // width would be 400.dp, so the card clamps to 360.dp wide and 360/2 = 180.dp high,
        // keeping the proportions.
        val itemWidth = if (targetHeight <= cardMaxW) targetHeight else cardMaxW
        val itemHeight = if (targetHeight <= cardMaxW) ratio else cardMaxW / widthState.value
        // Both pixel sizes are at least 1, so the decode request never asks for a zero dimension.
        val pxW = with(density) { cardMaxW.roundToPx() }.coerceAtLeast(1)
        val pxH = with(density) { ratio.roundToPx() }.coerceAtLeast(1)

        // The request is keyed on the URL and pixel size only. A widthState change after loading
        // therefore recomposes without building a new request or restarting the load.
        val imageRequest = remember(imageUrl, pxW, pxH) {
            ImageRequest.Builder(context).data(imageUrl).size(Size(pxW, pxH)).scale(Scale.FIT).build()
        }

        val isLocked = moment.locked
        // Kilitli moment ya da videosuz fotoğraf kart üzerinden açılır.
        val isInteractive = moment.locked || (moment.video == null && moment.imageUrl != null)

        // One toggle lambda is kept per moment. Each tap flips selection rather than setting it.
        val onDismiss = remember(moment) { { selectedState.value = !selectedState.value } }

        Box(
            modifier = Modifier
                .size(itemWidth, itemHeight)
                .clip(RoundedCornerShape(16))
                .background(PaletteTheme.palette.primary)
                .clickable(enabled = isInteractive, onClick = onDismiss),
        ) {
            // Yüklenen görselin en/boy oranını karta yansıtır.
            val onImageLoaded: (AsyncImagePainter.State.Success) -> Unit = remember(widthState) {
                { success ->
                    val size = success.painter.intrinsicSize
                    // A zero intrinsic height is skipped to avoid dividing by zero. For a 1080×720
                    // image the stored ratio becomes 1.5.
                    if (size.height > 0f) widthState.value = size.width / size.height
                }
            }
            AsyncImage(
                model = imageRequest,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                onSuccess = onImageLoaded,
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
            )

            // A locked moment never plays its video, even if one is attached. Otherwise the video
            // sits over the image.
            val video = if (moment.locked) null else moment.video
            if (video != null) {
                MomentVideoItem(moment.id, video, moment.mine, Modifier.fillMaxSize())
            }

            // A null, empty or whitespace-only body shows no caption strip.
            val caption = moment.body?.takeUnless { it.isBlank() }
            if (caption != null) {
                DisplayText(
                    caption,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth()
                        .background(
                            Brush.verticalGradient(
                                listOf(Color.Black.copy(alpha = 0.65f), Color.Transparent)
                            )
                        )
                        .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 18.dp),
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (highlighted) 6 else 3,
                    style = AppTheme2.current.titleStyle,
                )
            }

            when {
                // Order matters: a moment that is both locked and blurred shows only the lock
                // panel.
                isLocked -> {
                    Column(
                        modifier = Modifier.align(Alignment.Center).padding(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        DisplayText("🔒", fontSize = (if (highlighted) 34 else 26).sp)
                        Spacer(Modifier.height(4.dp))
                        DisplayText(
                            "Görmek için dokun",
                            color = Color.White,
                            style = AppTheme2.current.bodyStyle,
                        )
                        // A missing unlock price is shown as 0.
                        DisplayText(
                            "${moment.unlockPriceDiamond ?: 0} 💎",
                            color = PaletteTheme.palette.gold,
                            style = AppTheme2.current.captionStyle,
                        )
                    }
                }
                // The badge text depends on whether the moment is the viewer's own.
                moment.blurred -> {
                    DisplayText(
                        if (moment.mine) "🔒 Bulanık paylaşıldı" else "🔓 Açıldı",
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(6.dp)
                            .clip(RoundedCornerShape(8))
                            .background(Color.Black.copy(alpha = 0.55f))
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                        color = Color.White,
                        fontSize = 11.sp,
                    )
                }
            }
        }
    }
}
