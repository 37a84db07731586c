/*
 * Shared arena helpers: a five-colour palette, a composable that loops match music while a match
 * plays and hands the player to VolumeDuckingLoop, a loader that turns drawable ids into
 * ImageBitmaps, and DrawScope helpers that draw bitmaps with their aspect ratio kept. drawImageFit
 * works out a height and delegates to drawImageCentered.
 */
@file:JvmName("ArenaGraphics")

package app.arena

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

val palette: Array<Color> = arrayOf(
    Color(0xFFFF1A1A),
    Color(0xFFFF7A00),
    Color(0xFF3D8BFF),
    Color(0xFF7FE7FF),
    Color(0xFFFFC21A),
)

/** Maç müziği (assets/sfx/pk_muzik.mp3) — yalnızca [playing] iken döngüde çalar;
 *  son 30 saniyede [VolumeDuckingLoop] hızını artırır. */
// Java restart lambdas (BannerComposeFunction) call it as ArenaGraphics.playMusic.
@JvmName("playMusic")
@Composable
fun PkMatchMusic(playing: Boolean, endsAtRealtimeMs: Long) {
    // Returning early drops the remembered player from composition once playing turns false, so
    // onDispose releases it; turning true again builds a new player.
    if (!playing) return
    val context = LocalContext.current
    // Unkeyed, so one player is built per stay in composition; any failure opening, preparing or
    // starting gives null, which both effects below tolerate.
    val player = remember {
        runCatching {
            MediaPlayer().apply {
                context.assets.openFd("sfx/pk_muzik.mp3").use { fd ->
                    setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
                }
                isLooping = true
                setVolume(0.22f, 0.22f)
                prepare()
                start()
            }
        }.getOrNull()
    }
    DisposableEffect(player) {
        onDispose { player?.release() }
    }
    // Keyed on the end time, so a new end time restarts only the speed loop, not the music.
    LaunchedEffect(player, endsAtRealtimeMs) {
        VolumeDuckingLoop(player, endsAtRealtimeMs)()
    }
}

fun loadImages(r: Resources?, vararg ids: Int): ArrayList<ImageBitmap> {
    val out = ArrayList<ImageBitmap>(ids.size)
    for (id in ids) {
        // Throws if r is null or an id is not a BitmapDrawable.
        val bmp = (r!!.getDrawable(id, null) as BitmapDrawable).bitmap
        out.add(bmp.asImageBitmap())
    }
    return out
}

/** cx = yatay merkez, cy = alt kenar, size = yükseklik; flipH ise cx/cy etrafında yatay aynalanır. */
fun DrawScope.drawImageCentered(
    img: ImageBitmap,
    cx: Float, cy: Float, size: Float, alpha: Float, flipH: Boolean,
) {
    if (alpha <= 0f || size <= 0f) return
    val iw = img.asAndroidBitmap().width.toFloat()
    val ih = img.asAndroidBitmap().height.toFloat()
    // Width follows the aspect ratio: a 200x100 bitmap at size 50 is drawn 100 wide, from (cx-50,
    // cy-50).
    val w = size * iw / ih
    val block = {
        drawImage(
            img,
            dstOffset = IntOffset((cx - w / 2).toInt(), (cy - size).toInt()),
            dstSize = IntSize(w.toInt(), size.toInt()),
            alpha = alpha,
        )
    }
    if (flipH) {
        // Scaling by -1 around (cx, cy) mirrors the image about its own centre line, so it stays
        // in place.
        scale(-1f, 1f, Offset(cx, cy)) { block() }
    } else block()
}

fun DrawScope.drawImageFit(img: ImageBitmap, cx: Float, cy: Float, h: Float, alpha: Float) {
    val iw = img.asAndroidBitmap().width.toFloat(); val ih = img.asAndroidBitmap().height.toFloat()
    // Landscape images shrink so their width equals h: 200x100 with h 60 gives height 30; cy acts
    // as the vertical centre.
    val height = if (iw > ih) h * ih / iw else h
    drawImageCentered(img, cx, cy + height / 2, height, alpha, false)
}
