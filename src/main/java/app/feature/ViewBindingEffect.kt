/*
 * Ties views to a visibility flag. A visible view keeps the screen on, and an ImageView drawable
 * or SVGA video starts animating when visible.
 */
package app.feature

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import app.notifications.keepScreenOnCount
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity

@Composable
private fun View.ViewBindingEffect(visible: Boolean) = DisposableEffect(this, visible)
{
	when {
		visible ->
		{
			keepScreenOnCount++
			keepScreenOn = true
			// The effect re-runs when the view or visible changes, and disposing clears the flag.
			onDispose {
				keepScreenOn = false
			}
		}
		else -> EmptyDisposable()
	}
}

internal fun ImageView.ViewBindingEffect2(painter: Drawable?, visible: Boolean) {
	// Comparing by identity avoids setting the same drawable again on every call.
	if (drawable !== painter) {
		setImageDrawable(painter)
	}
	val animatable = painter as? Animatable
	if (animatable != null) {
		when {
			visible && !animatable.isRunning -> animatable.start()
			!visible && animatable.isRunning -> animatable.stop()
		}
	}
}

private fun SVGAImageView.ViewBindingEffect3(videoItem: SVGAVideoEntity, visible: Boolean) {
	when {
		// tag records the last loaded video item, so each new item is loaded once; while hidden,
		// it rests on frame 0.
		tag !== videoItem -> {
			tag = videoItem
			this@ViewBindingEffect3.setVideoItem(videoItem)
			when {
				visible -> startAnimation()
				else -> stepToFrame(0, false)
			}
		}
		// For the same item this only restarts a stopped animation; a false visible does not stop
		// it.
		visible && !isAnimating -> startAnimation()
	}
}
