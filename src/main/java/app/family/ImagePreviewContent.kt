/*
 * Shows an image in three ways: a size-capped thumbnail that sets a shared visibility flag to true
 * when clicked, and two full-screen views that set the same flag to false. The zoomable viewer
 * keeps scale and pan offset in remembered state and updates them from pointer gestures. It draws
 * the image through a graphics layer that reads this state. clampOffset bounds the pan using the
 * container size measured in onSizeChanged.
 */
package app.family

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size

// Limits the pan offset so the zoomed image never leaves its container.
internal fun clampOffset(containerSize: MutableState<IntSize>, offset: Offset, scale: Float): Offset {
    // Scaling about the centre makes the image overhang each side by half the extra size. For
    // example, in a 1000 px wide container at scale 2, extra is 1 and maxX is 500. At scale 1 both
    // limits are 0, so the offset is forced to zero. The viewer only passes scales of at least 1.
    val extra = scale - 1f
    val maxX = containerSize.value.width * extra / 2f
    val maxY = extra * containerSize.value.height / 2f
    return Offset(offset.x.coerceIn(-maxX, maxX), offset.y.coerceIn(-maxY, maxY))
}

// Full-screen viewer with pinch zoom, pan and a close button.
@Composable
fun FullScreenImageViewer(imageUrl: String, visible: MutableState<Boolean>) {
    // Scale and offset are keyed on imageUrl, so zoom and pan start fresh for a new image. The
    // container size is not keyed on the image.
    val scale = remember(imageUrl) { mutableFloatStateOf(1f) }
    val offset = remember(imageUrl) { mutableStateOf(Offset.Zero) }
    // Stays zero until the first layout, so any pan before then clamps to zero.
    val containerSize = remember { mutableStateOf(IntSize.Zero) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .onSizeChanged { containerSize.value = it }
            .pointerInput(imageUrl) {
                // Tap and transform detection sit in separate pointerInput blocks so both handlers
                // are active. A double tap resets zoom and pan, and a single tap closes the
                // viewer.
                detectTapGestures(
                    onDoubleTap = {
                        scale.floatValue = 1f
                        offset.value = Offset.Zero
                    },
                    onTap = { visible.value = false }
                )
            }
            .pointerInput(imageUrl) {
                detectTransformGestures { _, pan, zoom, _ ->
                    val newScale = (scale.floatValue * zoom).coerceAtLeast(1f)
                    scale.floatValue = newScale
                    // The clamp uses the new scale, so the pan limits follow the zoom applied in
                    // this same event.
                    offset.value = clampOffset(containerSize, offset.value + pan, newScale)
                }
            },
        contentAlignment = Alignment.Center
    ) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .size(Size.ORIGINAL)
                .build(),
            contentDescription = "Tam ekran resim",
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // The graphics layer transforms about the view's centre by default, which
                    // matches the symmetric limits in clampOffset.
                    scaleX = scale.floatValue
                    scaleY = scale.floatValue
                    translationX = offset.value.x
                    translationY = offset.value.y
                },
            contentScale = ContentScale.Fit
        )
        // The outer padding gives a margin before the circular clip, and the inner padding
        // enlarges the clickable area.
        Text(
            text = "\u2715",
            modifier = Modifier
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(12.dp)
                .clip(CircleShape)
                .background(Color.Black.copy(alpha = 0.45f))
                .clickable { visible.value = false }
                .padding(horizontal = 12.dp, vertical = 6.dp),
            color = Color.White,
            fontSize = 22.sp
        )
    }
}

/**
 * A plain full-screen preview with no zoom, where a click anywhere clears the flag.
 */
@Composable
fun ImagePreviewContent(imageUrl: String, visible: MutableState<Boolean>) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .clickable { visible.value = false },
        contentAlignment = Alignment.Center
    ) {
        AsyncImage(
            model = imageUrl,
            contentDescription = "G\u00f6rsel",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
fun ImageThumbnail(imageUrl: String, visible: MutableState<Boolean>) {
    // The image is capped at 280×360 dp with its aspect ratio kept, and clicking it sets the flag
    // to true.
    AsyncImage(
        model = imageUrl,
        contentDescription = "Resim",
        modifier = Modifier
            .sizeIn(maxWidth = 280.dp, maxHeight = 360.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(Color.Black)
            .clickable { visible.value = true },
        contentScale = ContentScale.Fit
    )
}
